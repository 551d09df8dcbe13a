/*
 * Starts the program once for the whole test class by calling its main method on a daemon thread,
 * then finds its windows by polling every AWT frame titled GrewpEdit for one holding a component
 * of a given type. Tests check the splash and the editor, type into the editor, and call Scheme
 * procedures held in static fields of runGrewpEdit by passing a Pair list built from Java
 * arguments. All tests share that one running program and its windows.
 */
package landarex.platform;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import jsint.Pair;
import jsint.Procedure;
import org.junit.BeforeClass;
import org.junit.Test;

//***************************************************************************************
// GrewpEdit  runGrewpEditTest: the program started once, as java -jar starts it

public class runGrewpEditTest
{
    @BeforeClass
    public static void startProgram ()
    {
        // main runs off the test thread, so startProgram returns at once and the tests can poll
        // for the frames it opens.
        Thread program = new Thread (() -> runGrewpEdit.main (new String [0]));
        
        // Daemon, so this thread by itself does not keep the JVM running after the tests finish.
        program.setDaemon (true);
        program.start ();
    }
    
    //***************************************************************************************
    // Start: the splash, then the editor, and the splash hidden
    
    @Test
    public void startShowsSplashThenEditor () throws Exception
    {
        Frame splash = waitForFrame (JLabel.class, false);
        String text = find (splash, JLabel.class).getText ();
        
        assertTrue (text, text.contains ("Initializing GrewpEdit"));
        assertTrue (text, text.contains ("Please wait a few seconds"));
        assertNotNull ("no showing editor", waitForFrame (JTextArea.class, true));
        // Waits at most 50 rounds of 100 ms, about 5 seconds, for the splash to hide.
        for (int i = 0; i < 50 && splash.isShowing (); i++)
            Thread.sleep (100);
        assertFalse ("the splash still shows", splash.isShowing ());
    }
    
    //***************************************************************************************
    // Edit: typed text stands in the editor, and closing it ends the program
    
    @Test
    public void typedTextStandsInEditor () throws Exception
    {
        JFrame editor = (JFrame)waitForFrame (JTextArea.class, true);
        JTextArea area = find (editor, JTextArea.class);
        
        // replaceSelection inserts at the caret and keeps any text already there, so the check
        // below uses contains rather than equals.
        area.replaceSelection ("Hello, GrewpEdit");
        assertTrue (area.getText (), area.getText ().contains ("Hello, GrewpEdit"));
        assertTrue (area.isEditable ());
        assertEquals (JFrame.EXIT_ON_CLOSE, editor.getDefaultCloseOperation ());
    }
    
    //***************************************************************************************
    // import of a file that is not there names it
    
    @Test
    public void importOfMissingFileNamesIt ()
    {
        try
        {
            apply (runGrewpEdit.importProc, "no/such/Editor.scm", "X:");
            fail ("no error");
        }
        catch (jsint.JschemeThrowable e)
        {
            assertTrue (e.getMessage (), e.getMessage ().contains ("no/such/Editor.scm"));
        }
    }
    
    //***************************************************************************************
    // the JAVA_LIT procedures choose the constructor that takes their arguments
    
    @Test
    public void javaLiteralsChooseOverloadByArguments ()
    {
        JLabel label = (JLabel)apply (runGrewpEdit.newJLabelProc, "right", SwingConstants.RIGHT);
        
        assertEquals ("right", label.getText ());
        assertEquals (SwingConstants.RIGHT, label.getHorizontalAlignment ());
        assertEquals ("plain", ((JLabel)apply (runGrewpEdit.newJLabelProc, "plain")).getText ());
        // A lone Integer fits neither of the JLabel constructors that take a String, so the
        // procedure is expected to give null here.
        assertNull (apply (runGrewpEdit.newJLabelProc, SwingConstants.RIGHT));
        
        Runnable task = () -> { };
        
        assertEquals ("named", ((Thread)apply (runGrewpEdit.newThreadProc, task, "named")).getName ());
        assertEquals ("alone", ((Thread)apply (runGrewpEdit.newThreadProc, "alone")).getName ());
    }
    
    //***************************************************************************************
    
    static Object apply (Object proc, Object... args)
    {
        // The list is built from the last argument back to the first, so it keeps argument order:
        // ("a", "b") becomes a then b.
        Pair list = Pair.EMPTY;
        
        for (int i = args.length - 1; i >= 0; i--)
            list = new Pair (args [i], list);
        return ((Procedure)proc).apply (list);
    }
    
    // The frame titled GrewpEdit that holds a component of this type, showing if asked.
    
    static Frame waitForFrame (Class type, boolean showing) throws InterruptedException
    {
        // Up to 100 rounds with a 100 ms sleep after each miss, about 10 seconds, before giving
        // null.
        for (int i = 0; i < 100; i++, Thread.sleep (100))
            for (Frame f : Frame.getFrames ())
                if ("GrewpEdit".equals (f.getTitle ()) && (!showing || f.isShowing ()) && find (f, type) != null)
                    return f;
        return null;
    }
    
    static <T> T find (Container c, Class<T> type)
    {
        for (Component k : c.getComponents ()) {
            // Depth-first in component order, so the first match wins, and a matching component's
            // own children are not searched.
            T found = type.isInstance (k) ? type.cast (k) : k instanceof Container ? find ((Container)k, type) : null;
            
            if (found != null)
                return found;
        }
        return null;
    }
}
