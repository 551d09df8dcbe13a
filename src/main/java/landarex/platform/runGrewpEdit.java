/*
 * Starts a GrewpEdit session on the Jscheme interpreter. main or load creates one instance tied to
 * the interaction environment, and its introHack binds a JFrame to the Scheme variable w, shows a
 * startup label in it, starts a second instance on a new Thread and then puts the calling thread
 * to sleep. Every instance is a callable Scheme procedure: whichtype and whichcode choose, in
 * invoke1, either the editor start-up in runEditor or one of the wrappers that pick a Java
 * constructor or overload by argument count and runtime type. Both instances share one
 * DynamicEnvironment, so the thread reads the w that introHack stored before starting it.
 */
package landarex.platform;

//***************************************************************************************
// GrewpEdit  runGrewpEdit

public class runGrewpEdit extends jsint.Procedure implements jsint.Function, Runnable
{
    /**
     * Selects which body invoke1 runs within the family chosen by whichtype; for JAVA_LIT it
     * ranges 0 to 10, and any other value makes invoke1 call System.exit.
     */
    public int whichcode = 0;
    /**
     * Either USER_DEF or JAVA_LIT; with the default 0 an instance built by the no-argument
     * constructor is a USER_DEF procedure with code 0, so it runs runEditor when invoked.
     */
    public int whichtype = 0;
        
    /**
     * USER_DEF routes invoke1 to runEditor, while JAVA_LIT routes it to the constructor and method
     * wrappers below.
     */
    public static final int USER_DEF = 0;
    public static final int JAVA_LIT = 1;
    
    /**
     * Only stored here; introHack passes a new pair with null at its head and this frame as its
     * tail to the thread instance, and runEditor does not read it.
     */
    public jsint.Pair frame;
    /**
     * All Scheme symbol lookups and assignments in this class go through this environment, so
     * instances that must see each other's bindings need the same object.
     */
    public jsint.DynamicEnvironment dynEnv;
    
    /**
     * Symbol of the Scheme variable holding the frame; introHack sets it and runEditor later reads
     * it to hide that frame, so both must use this same interned symbol.
     */
    public static final Object w = jsint.Symbol.intern ("w");
    
    /**
     * These symbols are resolved in dynEnv at each call rather than cached, so whatever procedure
     * is bound to them at that moment is the one applied.
     */
    static Object formatSymbol = jsint.Symbol.intern ("!{}");
    static Object newGrewpEditSymbol = jsint.Symbol.intern ("GE:new-grewp-edit");
    static Object multiplySymbol = jsint.Symbol.intern ("*");
    
    static Object titleText = "GrewpEdit";
    static Object emptyText = "";
    
    static Object htmlStart = "<html><body style=\"font:bold 30pt Helvetica,sans-serif\">";
    static Object initText = "Initializing GrewpEdit<br>";
    static Object siteText = "http://editor-home.example<br>";
    
    static Object waitText = "Please wait a few seconds for the system to start up......";
    
    static Object sourceName = "landarex/platform/GrewpEdit.scm";
    static Object prefix = "GE:";
    
    /**
     * Factors of the sleep duration built at the end of introHack: 1000 times 60 times 60 times 24
     * times 366 times 100 gives 3,162,240,000,000 milliseconds. That is far beyond the int range,
     * and sleep only acts when its first argument is a Long.
     */
    static Object thousand = new Long (1000);
    static Object sixty = new Integer (60);
    static Object twentyFour = new Integer (24);
    static Object maxDays = new Integer (366);
    static Object hundred = new Integer (100);
    
    //***************************************************************************************
    // JFrame       class javax.swing.JFrame
    // newJFrameProc        procedure (JFrame args...)
    
    static boolean [][] moreApplicableNewJFrame = {
            {         true,  false,  false,  false  },
            {         false,  true,  false,  false  },
            {         false,  false,  true,  false  },
            {         false,  false,  false,  true  },
    };
    
    /**
     * The moreApplicable tables are identity matrices. In the matching code a later candidate i
     * can replace an earlier match j only when table[i][j] is true, which is never the case for i
     * different from j. So the first candidate whose count and types fit is the one kept.
     */
    static Object newJFrameProc = new runGrewpEdit (JAVA_LIT, 0, jsint.Pair.EMPTY);
    
    //***************************************************************************************
    // add  method java.awt.Component
    // addMethod    procedure (method args...)
    
    static Object addMethod = new jsint.JavaMethod ("add", null, false);
    
    //***************************************************************************************
    // getContentPane       method javax.swing.JFrame
    // getContentPaneMethod procedure (method args...)
    
    static Object getContentPaneMethod = new jsint.JavaMethod ("getContentPane", null, false);
    
    //***************************************************************************************
    // JLabel       class javax.swing.JLabel
    // newJLabelProc        procedure (JLabel args...)
    
    static boolean [][] moreApplicableNewJLabel = {
            {         true,  false,  false,  false,  false,  false  },
            {         false,  true,  false,  false,  false,  false  },
            {         false,  false,  true,  false,  false,  false  },
            {         false,  false,  false,  true,  false,  false  },
            {         false,  false,  false,  false,  true,  false  },
            {         false,  false,  false,  false,  false,  true  },
    };
    
    /**
     * Code 3 makes invoke1 call newJLabel, so applying this procedure to a list of arguments
     * builds a JLabel from them.
     */
    static Object newJLabelProc = new runGrewpEdit (JAVA_LIT, 3, jsint.Pair.EMPTY);
    
    //***************************************************************************************
    // pack         method java.awt.Window
    // packMethod   procedure (method args...)
    
    static Object packMethod = new jsint.JavaMethod ("pack", null, false);
    
    //***************************************************************************************
    // show         method java.awt.Component
    // showMethod   procedure (method args...)
    
    static Object showMethod = new jsint.JavaMethod ("show", null, false);
    
    //***************************************************************************************
    // start        method java.lang.Thread
    // startMethod  procedure (method args...)
    
    static Object startMethod = new jsint.JavaMethod ("start", null, false);
    
    //***************************************************************************************
    // Thread       class java.lang.Thread
    // newThreadProc        procedure (Thread args...)
    
    static boolean [][] moreApplicableNewThread = {
            {         true,  false,  false,  false,  false,  false,  false,  false  },
            {         false,  true,  false,  false,  false,  false,  false,  false  },
            {         false,  false,  true,  false,  false,  false,  false,  false  },
            {         false,  false,  false,  true,  false,  false,  false,  false  },
            {         false,  false,  false,  false,  true,  false,  false,  false  },
            {         false,  false,  false,  false,  false,  true,  false,  false  },
            {         false,  false,  false,  false,  false,  false,  true,  false  },
            {         false,  false,  false,  false,  false,  false,  false,  true  },
    };
    
    /**
     * Code 7 routes to newThread; introHack applies it to a one-element list holding a
     * runGrewpEdit, which is Runnable, so candidate 5 builds the Thread.
     */
    static Object newThreadProc = new runGrewpEdit (JAVA_LIT, 7, jsint.Pair.EMPTY);
    
    //***************************************************************************************
    // import       primitive jsint.Scheme
    // importProc   procedure (primitive args...)
    
    static boolean [][] moreApplicableImport = {
            {         true  },
    };
    
    /**
     * Code 8 routes to environmentImport, which runEditor uses to load the Scheme source under a
     * name prefix.
     */
    static Object importProc = new runGrewpEdit (JAVA_LIT, 8, jsint.Pair.EMPTY);
    
    //***************************************************************************************
    // hide         method java.awt.Component
    // hideMethod   procedure (method args...)
    
    static Object hideMethod = new jsint.JavaMethod ("hide", null, false);
    
    //***************************************************************************************
    // sleep        method java.lang.Thread
    // sleepProc    procedure (method args...)
    
    static boolean [][] moreApplicableSleep = {
            {         true,  false  },
            {         false,  true  },
    };
    
    /**
     * Code 10 routes to sleep, so this procedure blocks whichever thread applies it.
     */
    static Object sleepProc = new runGrewpEdit (JAVA_LIT, 10, jsint.Pair.EMPTY);
    
    //***************************************************************************************
    //***************************************************************************************
    
    public runGrewpEdit ()
    {
        // Type and code keep their field defaults, so this instance dispatches to runEditor; load
        // uses it only to call init.
        dynEnv = jsint.Scheme.getInteractionEnvironment ();
    }
    
    /**
     * Shares the global interaction environment rather than a private one, so bindings made
     * through it are seen by other instances built the same way.
     */
    public runGrewpEdit (int whichtype, int whichcode, jsint.Pair frame)
    
    {
        this.whichtype = whichtype;
        this.whichcode = whichcode;
        this.frame = frame;
        dynEnv = jsint.Scheme.getInteractionEnvironment ();
    }
    
    /**
     * introHack uses this form for the thread instance so the thread looks up w and the GE:
     * procedures in the same environment in which they were set.
     */
    public runGrewpEdit (int whichtype, int whichcode,
            jsint.Pair frame, jsint.DynamicEnvironment dynEnv)
    {
        this.whichtype = whichtype;
        this.whichcode = whichcode;
        this.frame = frame;
        this.dynEnv = dynEnv;
    }
    
    // Registers a package import with the Jscheme runtime.
    
    private Boolean addImport (String pkg)
    {
        // The result is Boolean.TRUE whenever addImport returns normally, so a Scheme caller
        // receives a true value on success.
        jsint.Import.addImport (pkg);
        return Boolean.TRUE;
    }
    
    //***************************************************************************************
    //***************************************************************************************
    
    public void run ()
    {
        // Runnable entry used by the thread started in introHack; it passes null as the arguments,
        // which the USER_DEF code 0 path never reads.
        invoke (null);
    }
    
    
    /**
     * Packs the whole argument list into slot 0 of a one-element array; apply(Object[]) below
     * unwraps that same slot, so the two must keep this layout.
     */
    public Object [] makeArgArray (jsint.Pair args)
    {
        Object [] ret = new Object [1];
        
        ret [0] = args;
        return ret;
    }
    
    
    /**
     * Throws ClassCastException if slot 0 is not a jsint.Pair, for example when the array was not
     * built by makeArgArray.
     */
    public Object apply (Object [] args)
    {
        return invoke ((jsint.Pair)args [0]);
    }
    
    public Object apply (jsint.Pair args)
    {
        return invoke (args);
    }
    
    /**
     * The result of invoke1 goes through jsint.LCO.eval, so the LCO that runEditor returns for the
     * final hide call is carried out here instead of inside runEditor.
     */
    public Object invoke (jsint.Pair args)
    {
        return jsint.LCO.eval (invoke1 (args));
    }

    /**
     * Blocks until introHack finishes, and introHack ends with the long sleep on this same thread.
     */
    public static void load () {
        new runGrewpEdit ().init ();
    }

    /**
     * shellArgs is set before load so that Scheme code run during start-up can already read the
     * command-line array.
     */
    public static void load (String [] args) {
        jsint.Scheme.getInteractionEnvironment ()
            .setValue (jsint.Symbol.intern ("shellArgs"), args);
        load ();
    }

    /**
     * Looks for a Scheme procedure named main only after load returns, and calls it with a
     * one-element list holding the raw String array.
     */
    public static void main (String [] args) {
        jsint.Symbol mainSymbol = jsint.Symbol.intern ("main");

        load (args);

        // Because the sleep in introHack runs on this thread, this check is reached only once that
        // sleep has returned or been skipped.
        if (mainSymbol.isDefined ()) {
            ((jsint.Procedure)jsint.Scheme.getInteractionEnvironment ()
             .getValue (mainSymbol))
                .apply (new jsint.Pair (args, jsint.Pair.EMPTY));
        }
    }

    /**
     * Returns null when the selected branch exits or falls through; every listed code returns from
     * its case directly.
     */
    public Object invoke1 (jsint.Pair arguments)
    
    {
        // USER_DEF has a single body; any other code for it stops the whole virtual machine.
        if (whichtype == USER_DEF)
            switch (whichcode) {
            case 0:
                return runEditor (arguments);
            default:
                // System.exit does not return, so the code never falls through into the JAVA_LIT
                // switch.
                System.exit (0);
            }
        
        else
            switch (whichcode) {
            case 0:
                return newJFrame (arguments);
            case 1:
                return add (arguments);
            case 2:
                return getContentPane (arguments);
            case 3:
                return newJLabel (arguments);
            case 4:
                return pack (arguments);
            case 5:
                return show (arguments);
            case 6:
                return start (arguments);
            case 7:
                return newThread (arguments);
            case 8:
                return environmentImport (arguments);
            case 9:
                return hide (arguments);
            case 10:
                return sleep (arguments);
            default:
                System.exit (0);
            }
        
        return null;
    }
    
    
    /**
     * Entry point used by load; all start-up work happens in introHack.
     */
    public void init ()
    
    {
        introHack ();
    }
    
    /**
     * Run on the thread started by introHack. Step one imports the Scheme source with the GE:
     * prefix, and step two calls GE:new-grewp-edit, which only resolves after that import. The
     * frame in w is then hidden, once the editor has been created.
     */
    Object runEditor (jsint.Pair frame)
    
    {
        //     (import "landarex/platform/GrewpEdit.scm" "GE:")
        
        ((jsint.Procedure)importProc).apply (new jsint.Pair (sourceName, new jsint.Pair (prefix, jsint.Pair.EMPTY)));
        
        //     (GE:new-grewp-edit)
        
        ((jsint.Procedure)dynEnv.getValue ((jsint.Symbol)newGrewpEditSymbol)).apply (jsint.Pair.EMPTY);
        
        //     (w hide), returned as a tail call
        
        return new jsint.LCO (hideMethod, new jsint.Pair (dynEnv.getValue ((jsint.Symbol)w), jsint.Pair.EMPTY));
    }
    
    
    //***************************************************************************************
    // JFrame       class javax.swing.JFrame
    
    public static javax.swing.JFrame newJFrame (jsint.Pair args)
    
    {
        // The type checks below run in a fixed order. For example, a single String argument fails
        // candidate 0, which needs a GraphicsConfiguration, and matches candidate 1, so it builds
        // a titled JFrame.
        int len = args.length ();
        javax.swing.JFrame ret = null;
        int applicableIndex = -1;
        
        // A null argument fails every instanceof test, so a one-element list holding null matches
        // nothing.
        if ((len == 1) &&
                (applicableIndex == -1 || moreApplicableNewJFrame [0][applicableIndex]) &&
                (args.nth (0) instanceof java.awt.GraphicsConfiguration))
            applicableIndex = 0;
        
        if ((len == 1) &&
                (applicableIndex == -1 || moreApplicableNewJFrame [1][applicableIndex]) &&
                (args.nth (0) instanceof String))
            applicableIndex = 1;
        
        if ((len == 2) &&
                (applicableIndex == -1 || moreApplicableNewJFrame [2][applicableIndex]) &&
                (args.nth (0) instanceof String) &&
                (args.nth (1) instanceof java.awt.GraphicsConfiguration))
            applicableIndex = 2;
        
        if ((len == 0) &&
                (applicableIndex == -1 || moreApplicableNewJFrame [3][applicableIndex]))
            applicableIndex = 3;
        
        // With no matching candidate the switch does nothing and null is returned instead of
        // throwing; any exception from the constructor is rethrown as JschemeThrowable so it
        // reaches the Scheme caller as one type.
        try
        {
            switch (applicableIndex) {
            case 0:
                ret = new javax.swing.JFrame ((java.awt.GraphicsConfiguration)
                        args.nth (0));
                break;
            case 1:
                ret = new javax.swing.JFrame ((String)args.nth (0));
                break;
            case 2:
                ret = new javax.swing.JFrame ((String)args.nth (0),
                        (java.awt.GraphicsConfiguration)args.nth (1));
                break;
            case 3:
                ret = new javax.swing.JFrame ();
                break;
            default: break;
            }
        }
        catch (Exception e)
        {
            throw new jsint.JschemeThrowable (e);
        }
        
        return ret;
    }
    
    //***************************************************************************************
    // add  method java.awt.Component
    
    public static Object add (jsint.Pair args)
    
    {
        // Delegates to a JavaMethod that looks up add by name on the first element of args;
        // introHack passes the content pane and then the label.
        return ((jsint.Procedure)addMethod).apply (args);
    }
    
    //***************************************************************************************
    // getContentPane       method javax.swing.JFrame
    
    public static Object getContentPane (jsint.Pair args)
    
    {
        // Expects the frame as the only element of args; introHack passes the value of w.
        return ((jsint.Procedure)getContentPaneMethod).apply (args);
    }
    
    //***************************************************************************************
    // JLabel       class javax.swing.JLabel
    
    public static javax.swing.JLabel newJLabel (jsint.Pair args)
    
    {
        // Candidates are tried in table order. A String with an Integer matches 0, a lone String
        // matches 1, and an Icon with an Integer matches 2. The Integer is passed to the
        // constructor as an int, via intValue.
        int len = args.length ();
        javax.swing.JLabel ret = null;
        int applicableIndex = -1;
        
        // Only an exact Integer counts here; a Long or other Number in the second slot leaves this
        // candidate unmatched.
        if ((len == 2) &&
                (applicableIndex == -1 || moreApplicableNewJLabel [0][applicableIndex]) &&
                (args.nth (0) instanceof String) &&
                (args.nth (1) instanceof Integer))
            applicableIndex = 0;
        
        if ((len == 1) &&
                (applicableIndex == -1 || moreApplicableNewJLabel [1][applicableIndex]) &&
                (args.nth (0) instanceof String))
            applicableIndex = 1;
        
        if ((len == 2) &&
                (applicableIndex == -1 || moreApplicableNewJLabel [2][applicableIndex]) &&
                (args.nth (0) instanceof javax.swing.Icon) &&
                (args.nth (1) instanceof Integer))
            applicableIndex = 2;
        
        if ((len == 1) &&
                (applicableIndex == -1 || moreApplicableNewJLabel [3][applicableIndex]) &&
                (args.nth (0) instanceof javax.swing.Icon))
            applicableIndex = 3;
        
        if ((len == 0) &&
                (applicableIndex == -1 || moreApplicableNewJLabel [4][applicableIndex]))
            applicableIndex = 4;
        
        // Three arguments are accepted only as String, Icon, Integer in that order; any other
        // order leaves applicableIndex at -1 and the method returns null.
        if ((len == 3) &&
                (applicableIndex == -1 || moreApplicableNewJLabel [5][applicableIndex]) &&
                (args.nth (0) instanceof String) &&
                (args.nth (1) instanceof javax.swing.Icon) &&
                (args.nth (2) instanceof Integer))
            applicableIndex = 5;
        
        try
        {
            switch (applicableIndex) {
            case 0:
                ret = new javax.swing.JLabel ((String)args.nth (0),
                        ((Integer)args.nth (1)).intValue ());
                break;
            case 1:
                ret = new javax.swing.JLabel ((String)args.nth (0));
                break;
            case 2:
                ret = new javax.swing.JLabel ((javax.swing.Icon)
                        args.nth (0),
                        ((Integer)args.nth (1)).intValue ());
                break;
            case 3:
                ret = new javax.swing.JLabel ((javax.swing.Icon)args.nth (0));
                break;
            case 4:
                ret = new javax.swing.JLabel ();
                break;
            case 5:
                ret = new javax.swing.JLabel ((String)args.nth (0),
                        (javax.swing.Icon)args.nth (1),
                        ((Integer)args.nth (2)).intValue ());
                break;
            default: break;
            }
        }
        catch (Exception e)
        {
            throw new jsint.JschemeThrowable (e);
        }
        
        // Null when no candidate fitted, and callers such as add then receive null as the
        // component to add.
        return ret;
    }
    
    //***************************************************************************************
    // pack         method java.awt.Window
    
    public static Object pack (jsint.Pair args)
    
    {
        // Expects the window as the single element of args; introHack calls it on w before show so
        // the frame is sized to the label first.
        return ((jsint.Procedure)packMethod).apply (args);
    }
    
    //***************************************************************************************
    // show         method java.awt.Component
    
    public static Object show (jsint.Pair args)
    
    {
        // Makes the frame visible; introHack calls it after pack, so the frame first appears at
        // its packed size.
        return ((jsint.Procedure)showMethod).apply (args);
    }
    
    //***************************************************************************************
    // start        method java.lang.Thread
    
    public static Object start (jsint.Pair args)
    
    {
        // Starts the given thread; after this the new instance's run proceeds alongside the rest
        // of introHack.
        return ((jsint.Procedure)startMethod).apply (args);
    }
    
    //***************************************************************************************
    // Thread       class java.lang.Thread
    
    public static java.lang.Thread newThread (jsint.Pair args)
    
    {
        // Eight candidates cover the argument shapes, and the first that fits wins. An object that
        // is both a ThreadGroup and Runnable, passed with a String, matches candidate 1 before
        // candidate 2 is tested.
        int len = args.length ();
        java.lang.Thread ret = null;
        int applicableIndex = -1;
        
        // The fourth argument must be a Long, which is unboxed with longValue and passed to the
        // four-argument Thread constructor.
        if ((len == 4) &&
                (applicableIndex == -1 || moreApplicableNewThread [0][applicableIndex]) &&
                (args.nth (0) instanceof java.lang.ThreadGroup) &&
                (args.nth (1) instanceof Runnable) &&
                (args.nth (2) instanceof String) &&
                (args.nth (3) instanceof Long))
            applicableIndex = 0;
        
        if ((len == 2) &&
                (applicableIndex == -1 || moreApplicableNewThread [1][applicableIndex]) &&
                (args.nth (0) instanceof java.lang.ThreadGroup) &&
                (args.nth (1) instanceof String))
            applicableIndex = 1;
        
        if ((len == 2) &&
                (applicableIndex == -1 || moreApplicableNewThread [2][applicableIndex]) &&
                (args.nth (0) instanceof Runnable) &&
                (args.nth (1) instanceof String))
            applicableIndex = 2;
        
        if ((len == 3) &&
                (applicableIndex == -1 || moreApplicableNewThread [3][applicableIndex]) &&
                (args.nth (0) instanceof java.lang.ThreadGroup) &&
                (args.nth (1) instanceof Runnable) &&
                (args.nth (2) instanceof String))
            applicableIndex = 3;
        
        if ((len == 0) &&
                (applicableIndex == -1 || moreApplicableNewThread [4][applicableIndex]))
            applicableIndex = 4;
        
        // This is the case introHack relies on: one Runnable argument gives new Thread(runnable),
        // whose run then calls this class's run.
        if ((len == 1) &&
                (applicableIndex == -1 || moreApplicableNewThread [5][applicableIndex]) &&
                (args.nth (0) instanceof Runnable))
            applicableIndex = 5;
        
        if ((len == 2) &&
                (applicableIndex == -1 || moreApplicableNewThread [6][applicableIndex]) &&
                (args.nth (0) instanceof java.lang.ThreadGroup) &&
                (args.nth (1) instanceof Runnable))
            applicableIndex = 6;
        
        if ((len == 1) &&
                (applicableIndex == -1 || moreApplicableNewThread [7][applicableIndex]) &&
                (args.nth (0) instanceof String))
            applicableIndex = 7;
        
        // Building a Thread does not start it; start must be applied separately, as introHack
        // does.
        try
        {
            switch (applicableIndex) {
            case 0:
                ret = new java.lang.Thread ((java.lang.ThreadGroup)
                        args.nth (0),
                        (Runnable)args.nth (1),
                        (String)args.nth (2),
                        ((Long)args.nth (3)).longValue ());
                break;
            case 1:
                ret = new java.lang.Thread ((java.lang.ThreadGroup)
                        args.nth (0),
                        (String)args.nth (1));
                break;
            case 2:
                ret = new java.lang.Thread ((Runnable)args.nth (0),
                        (String)args.nth (1));
                break;
            case 3:
                ret = new java.lang.Thread ((java.lang.ThreadGroup)
                        args.nth (0),
                        (Runnable)args.nth (1),
                        (String)args.nth (2));
                break;
            case 4:
                ret = new java.lang.Thread ();
                break;
            case 5:
                ret = new java.lang.Thread ((Runnable)args.nth (0));
                break;
            case 6:
                ret = new java.lang.Thread ((java.lang.ThreadGroup)
                        args.nth (0),
                        (Runnable)args.nth (1));
                break;
            case 7:
                ret = new java.lang.Thread ((String)args.nth (0));
                break;
            default: break;
            }
        }
        catch (Exception e)
        {
            throw new jsint.JschemeThrowable (e);
        }
        
        return ret;
    }
    
    //***************************************************************************************
    // import       primitive jsint.Scheme
    
    public static Object environmentImport (jsint.Pair args)
    
    {
        // Accepts exactly two arguments, the source and the prefix, as runEditor passes them.
        int len = args.length ();
        Object ret = null;
        int applicableIndex = -1;
        
        // instanceof Object is false only for null, so this candidate rejects a null source or
        // prefix and the method then returns null without importing.
        if ((len == 2) &&
                (applicableIndex == -1 || moreApplicableImport [0][applicableIndex]) &&
                (args.nth (0) instanceof java.lang.Object) &&
                (args.nth (1) instanceof java.lang.Object))
            applicableIndex = 0;
        
        try
        {
            switch (applicableIndex) {
            case 0:
                ret = jsint.Scheme.environmentImport (args.nth (0),
                        args.nth (1));
                break;
            default: break;
            }
        }
        catch (Exception e)
        {
            throw new jsint.JschemeThrowable (e);
        }
        
        return ret;
    }
    
    //***************************************************************************************
    // hide         method java.awt.Component
    
    public static Object hide (jsint.Pair args)
    
    {
        return ((jsint.Procedure)hideMethod).apply (args);
    }
    
    //***************************************************************************************
    // sleep        method java.lang.Thread
    
    public static Object sleep (jsint.Pair args)
    
    {
        int len = args.length ();
        Object ret = null;
        int applicableIndex = -1;
        
        // A single Long is a millisecond count; a Long followed by an Integer adds nanoseconds,
        // passed through intValue.
        if ((len == 1) &&
                (applicableIndex == -1 || moreApplicableSleep [0][applicableIndex]) &&
                (args.nth (0) instanceof Long))
            applicableIndex = 0;
        
        if ((len == 2) &&
                (applicableIndex == -1 || moreApplicableSleep [1][applicableIndex]) &&
                (args.nth (0) instanceof Long) &&
                (args.nth (1) instanceof Integer))
            applicableIndex = 1;
        
        // An interruption surfaces as a JschemeThrowable wrapping the InterruptedException, so the
        // caller sees it as a Scheme error.
        try
        {
            switch (applicableIndex) {
            case 0:
                Thread.sleep (((Long)args.nth (0)).longValue ());
                break;
            case 1:
                Thread.sleep (((Long)args.nth (0)).longValue (),
                        ((Integer)args.nth (1)).intValue ());
                break;
            default: break;
            }
        }
        catch (Exception e)
        {
            throw new jsint.JschemeThrowable (e);
        }
        
        // Always null, since neither branch assigns ret; an argument list that matches no
        // candidate returns at once without sleeping.
        return ret;
    }
    
    //***************************************************************************************
    
    static Class loadClass (String name)
    {
        try
        {
            // Uses the class loader of this class through Class.forName, so the class must be
            // reachable from it.
            return Class.forName (name);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked ClassNotFoundException into an Error carrying the same message, so
            // callers need no throws clause.
            throw new NoClassDefFoundError (e.getMessage ());
        }
    }
    
    /**
     * Static cache of the jsint.Primitive class, filled on the first introHack call and kept for
     * every later instance.
     */
    static Class primitiveClass;
    
    /**
     * Runs on the caller's thread in a fixed order: frame into w, then label, pack, show, start of
     * the editor thread, and last a sleep of about 100 years. Because of that order the splash
     * frame is visible before the editor loads. The thread then hides it while this thread stays
     * parked in sleep.
     */
    void introHack ()
    
    {
        // Binds Scheme variable this to the loader instance in the shared environment before
        // anything else runs.
        dynEnv.setValue (jsint.Symbol.intern ("this"), this);
        
        // w = (new-JFrame "GrewpEdit")
        
        if (primitiveClass == null)
            primitiveClass = loadClass ("jsint.Primitive");
        
        
        // w must be bound before the thread is started further down, because runEditor on that
        // thread reads w to hide the frame.
        dynEnv.setValue ((jsint.Symbol)w, ((jsint.Procedure)newJFrameProc).apply (new jsint.Pair (titleText, jsint.Pair.EMPTY)));
        
        // add intro message
        
        //     (add
        //      (getContentPane w)
        //      (new-JLabel
        //       (!{}
        //        ""
        //        (!{} "<html><body style=\"font:bold 30pt Helvetica,sans-serif\">")
        //        (!{} "Initializing GrewpEdit<br>")
        //        (!{} "http://editor-home.example<br>")
        //        (!{} "Please wait a few seconds for the system to start up......")
        //        ""))
        //      )
        //
        
        ((jsint.Procedure)addMethod).apply (new jsint.Pair (((jsint.Procedure)getContentPaneMethod).apply (new jsint.Pair (dynEnv.getValue ((jsint.Symbol)w), jsint.Pair.EMPTY)), new jsint.Pair (((jsint.Procedure)newJLabelProc).apply (new jsint.Pair (((jsint.Procedure)dynEnv.getValue ((jsint.Symbol)formatSymbol)).apply (new jsint.Pair (emptyText, new jsint.Pair (((jsint.Procedure)dynEnv.getValue ((jsint.Symbol)formatSymbol)).apply (new jsint.Pair (htmlStart, jsint.Pair.EMPTY)), new jsint.Pair (((jsint.Procedure)dynEnv.getValue ((jsint.Symbol)formatSymbol)).apply (new jsint.Pair (initText, jsint.Pair.EMPTY)), new jsint.Pair (((jsint.Procedure)dynEnv.getValue ((jsint.Symbol)formatSymbol)).apply (new jsint.Pair (siteText, jsint.Pair.EMPTY)), new jsint.Pair (((jsint.Procedure)dynEnv.getValue ((jsint.Symbol)formatSymbol)).apply (new jsint.Pair (waitText, jsint.Pair.EMPTY)), new jsint.Pair (emptyText, jsint.Pair.EMPTY))))))), jsint.Pair.EMPTY)), jsint.Pair.EMPTY)));
        
        // w pack
        
        ((jsint.Procedure)packMethod).apply (new jsint.Pair (dynEnv.getValue ((jsint.Symbol)w), jsint.Pair.EMPTY));
        
        // w show
        
        ((jsint.Procedure)showMethod).apply (new jsint.Pair (dynEnv.getValue ((jsint.Symbol)w), jsint.Pair.EMPTY));
        
        // (start (new-Thread (new runGrewpEdit USER_DEF 0 frame dynEnv)))
        
        ((jsint.Procedure)startMethod).apply (new jsint.Pair (((jsint.Procedure)newThreadProc).apply (new jsint.Pair (new runGrewpEdit (USER_DEF, 0, new jsint.Pair (null, frame), dynEnv), jsint.Pair.EMPTY)), jsint.Pair.EMPTY));
        
        // (sleep (* 1000 60 60 24 366 100))
        
        ((jsint.Procedure)sleepProc).apply (new jsint.Pair (((jsint.Procedure)dynEnv.getValue ((jsint.Symbol)multiplySymbol)).apply (new jsint.Pair (thousand, new jsint.Pair (sixty, new jsint.Pair (sixty, new jsint.Pair (twentyFour, new jsint.Pair (maxDays, new jsint.Pair (hundred, jsint.Pair.EMPTY))))))), jsint.Pair.EMPTY));
    }
    
    
}

//***************************************************************************************
// GrewpEdit  runGrewpEdit
