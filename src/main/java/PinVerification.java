/*
 * Shows a four-digit PIN entry window and compares the typed digits with a fixed PIN when Submit
 * is pressed. Key listeners limit each field to one digit as it is typed. The button handler joins
 * the four fields in order, compares the result, and writes the outcome to a shared result label.
 * A match also locks the fields and hides the button.
 */
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PinVerification {

    // Define the correct pin
    private static final String CORRECT_PIN = "6349";

    public static void main(String[] args) {
        // Create the frame
        JFrame frame = new JFrame("Security System");
        // Clicking the close control leaves the frame open, and no other code here disposes it.
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE); // Disable X button
        frame.setSize(300, 200);
        // Four rows, filled in the order components are added: instructions, PIN fields, button,
        // result.
        frame.setLayout(new GridLayout(4, 1));

        // Instructions label
        JLabel instructionLabel = new JLabel("Enter Deactivation Pin:", JLabel.CENTER);
        frame.add(instructionLabel);

        // Panel for pin fields
        JPanel pinPanel = new JPanel(new FlowLayout());
        JTextField[] pinFields = new JTextField[4];

        for (int i = 0; i < pinFields.length; i++) {
            pinFields[i] = new JTextField(1); // One digit per field
            pinFields[i].setFont(new Font("Arial", Font.BOLD, 20));
            pinFields[i].setHorizontalAlignment(JTextField.CENTER);

            // Allow only numeric input
            int fieldIndex = i; // Capture the index for use in the anonymous class
            pinFields[i].addKeyListener(new KeyAdapter() {
                @Override
                public void keyTyped(KeyEvent e) {
                    char c = e.getKeyChar();
                    // Consuming the event drops the keystroke, so a digit goes into an empty field
                    // but any second character is rejected. Only typed keys are filtered.
                    if (!Character.isDigit(c) || pinFields[fieldIndex].getText().length() >= 1) {
                        e.consume();
                    }
                }
            });

            pinPanel.add(pinFields[i]);
        }

        frame.add(pinPanel);

        // Submit button
        JPanel controlPanel = new JPanel(new FlowLayout());
        JButton submitButton = new JButton("Submit");
        controlPanel.add(submitButton);
        frame.add(controlPanel);

        // Result label
        JLabel resultLabel = new JLabel(" ", JLabel.CENTER);
        frame.add(resultLabel);

        // Action listener for the submit button
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Get entered pin
                StringBuilder enteredPin = new StringBuilder();
                // An empty field adds nothing, so with typed input the joined string matches only
                // when all four fields are filled.
                for (JTextField pinField : pinFields) {
                    enteredPin.append(pinField.getText());
                }

                // Verify pin
                if (enteredPin.toString().equals(CORRECT_PIN)) {
                    resultLabel.setText("Security System Deactivated!");
                    for (JTextField pinField : pinFields) {
                        // Locking the fields and hiding the button leave the success state
                        // unchangeable.
                        pinField.setEditable(false);
                    }
                    submitButton.setVisible(false);
                } else {
                    // Fields keep their contents so the user can correct digits and resubmit.
                    resultLabel.setText("Incorrect. Try Again.");
                }
            }
        });

        // Position the frame at the top centre of the screen
        frame.setLocationRelativeTo(null);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Replaces the centred position: with a 1920-pixel-wide screen and the 300-pixel frame, x
        // = 960 - 150 = 810, y = 0.
        frame.setLocation(screenSize.width / 2 - frame.getWidth() / 2, 0);
        // Set frame visible
        frame.setVisible(true);
    
    }
}
