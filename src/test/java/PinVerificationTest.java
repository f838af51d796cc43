/*
 * Tests a PIN window by running the program's main before each test, finding its showing frame and
 * walking its component tree to capture the four PIN fields, the submit button and the result
 * label. Tests drive the window on the event thread with invokeAndWait, or with a Robot sending
 * real mouse and key events. They then check text, geometry and editability, and each test
 * disposes the frame it found.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PinVerificationTest {

    private Frame frame;
    private List<JTextField> pinFields = new ArrayList<>();
    private JButton submitButton;
    private JLabel resultLabel;

    @Before
    public void startProgram() throws Exception {
        PinVerification.main(new String[0]);
        // Frames disposed by earlier tests stay in getFrames but are not showing. If several
        // frames are showing, the last one wins.
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing()) {
                frame = f;
            }
        }
        collect(frame);
    }

    @After
    public void closeFrame() {
        frame.dispose();
    }

    // Finds the PIN fields, the button and the last label (the result line) in the window
    private void collect(Container container) {
        for (Component c : container.getComponents()) {
            // Fields, buttons and labels are Containers too, so testing them first stops the
            // recursion from entering them. pinFields fills in traversal order, which submit
            // relies on.
            if (c instanceof JTextField) {
                pinFields.add((JTextField) c);
            } else if (c instanceof JButton) {
                submitButton = (JButton) c;
            } else if (c instanceof JLabel) {
                resultLabel = (JLabel) c;
            } else if (c instanceof Container) {
                collect((Container) c);
            }
        }
    }

    private void submit(String pin) throws Exception {
        // Precondition: pin is empty or has at least four characters. "6349" puts 6, 3, 4 and 9
        // into fields 0 to 3, and an empty pin clears all four. invokeAndWait blocks until doClick
        // has run, so callers can read resultLabel right after.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < 4; i++) {
                pinFields.get(i).setText(pin.isEmpty() ? "" : pin.substring(i, i + 1));
            }
            submitButton.doClick();
        });
    }

    @Test
    public void startShowsLockWindowAtTopCentreThatIgnoresClose() throws Exception {
        assertEquals("Security System", frame.getTitle());
        assertEquals(300, frame.getWidth());
        assertEquals(200, frame.getHeight());
        int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        // On a 1920-wide screen this expects (960 - 150, 0) = (810, 0), which is centred across
        // the top.
        assertEquals(new Point(screenWidth / 2 - 150, 0), frame.getLocation());
        assertEquals(4, pinFields.size());
        for (JTextField pinField : pinFields) {
            assertEquals("", pinField.getText());
        }
        assertEquals("Submit", submitButton.getText());

        // The close request must leave the window both showing and undisposed.
        SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertTrue(frame.isShowing());
        assertTrue(frame.isDisplayable());
    }

    @Test
    public void typingKeepsOneDigitPerField() throws Exception {
        Robot robot = new Robot();
        robot.setAutoDelay(50);
        robot.waitForIdle();
        JTextField field = pinFields.get(0);
        Point p = field.getLocationOnScreen();
        robot.mouseMove(p.x + field.getWidth() / 2, p.y + field.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        assertTrue(field.isFocusOwner());
        // Only "5" may remain, so the letter is rejected and the second digit does not join the
        // first.
        for (int key : new int[] { KeyEvent.VK_A, KeyEvent.VK_5, KeyEvent.VK_7 }) {
            robot.keyPress(key);
            robot.keyRelease(key);
        }
        robot.waitForIdle();
        assertEquals("5", field.getText());
    }

    @Test
    public void submitChecksThePin() throws Exception {
        // Both wrong entries must leave the form usable, and the same window must then accept the
        // correct PIN.
        for (String wrongPin : new String[] { "6348", "" }) {
            submit(wrongPin);
            assertEquals("Incorrect. Try Again.", resultLabel.getText());
            for (JTextField pinField : pinFields) {
                assertTrue(pinField.isEditable());
            }
            assertTrue(submitButton.isVisible());
        }

        submit("6349");
        assertEquals("Security System Deactivated!", resultLabel.getText());
        for (JTextField pinField : pinFields) {
            assertFalse(pinField.isEditable());
        }
        assertFalse(submitButton.isVisible());
    }
}
