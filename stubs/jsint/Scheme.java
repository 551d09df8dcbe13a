// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

import java.io.IOException;
import java.io.StreamTokenizer;

//***************************************************************************************
// Scheme       the interaction environment, and the loader of Scheme files

public class Scheme
{
    static final DynamicEnvironment interactionEnvironment = new DynamicEnvironment (null);
    static final Symbol defineSymbol = Symbol.intern ("define");
    static final Object EOF = new Object ();
    
    static
    {
        for (String name : new String [] {"!{}", "*", "import"})
            interactionEnvironment.setValue (Symbol.intern (name), new Primitive (name));
    }
    
    public static DynamicEnvironment getInteractionEnvironment ()
    {
        return interactionEnvironment;
    }
    
    //***************************************************************************************
    // environmentImport    (import "file.scm" "prefix:")
    
    // Evaluates each form of the file, found on the classpath or else as a path, in a new
    // environment, then binds each name it defined in the interaction environment as prefix + name.
    
    public static Object environmentImport (Object file, Object prefix)
    {
        DynamicEnvironment env = new DynamicEnvironment (interactionEnvironment);
        java.io.InputStream stream = Scheme.class.getClassLoader ().getResourceAsStream (file.toString ());
        
        try (java.io.Reader reader = new java.io.InputStreamReader (stream != null ? stream
                : new java.io.FileInputStream (file.toString ()), java.nio.charset.StandardCharsets.UTF_8))
        {
            StreamTokenizer in = new StreamTokenizer (reader);
            
            in.resetSyntax ();
            in.wordChars ('!', '~');
            in.whitespaceChars (0, ' ');
            in.ordinaryChar ('(');
            in.ordinaryChar (')');
            in.quoteChar ('"');
            in.commentChar (';');
            for (Object x = read (in); x != EOF; x = read (in))
                eval (x, env);
        }
        catch (IOException e)
        {
            throw new JschemeThrowable (e);
        }
        for (java.util.Map.Entry<Symbol, Object> b : env.bindings.entrySet ())
            interactionEnvironment.setValue (Symbol.intern (prefix.toString () + b.getKey ()), b.getValue ());
        return Boolean.TRUE;
    }
    
    //***************************************************************************************
    // read         a list, string, integer or symbol; EOF at the end
    
    static Object read (StreamTokenizer in) throws IOException
    {
        switch (in.nextToken ()) {
        case StreamTokenizer.TT_EOF:
            return EOF;
        case '(':
            return readList (in);
        case '"':
            return in.sval;
        default:
            // A number with a point, such as 1.5, reads as a symbol in this stub, unlike JScheme,
            // which reads a number.
            return in.sval.matches ("-?[0-9]+") ? (Object)Integer.valueOf (in.sval) : Symbol.intern (in.sval);
        }
    }
    
    static Pair readList (StreamTokenizer in) throws IOException
    {
        if (in.nextToken () == ')')
            return Pair.EMPTY;
        in.pushBack ();
        
        Object first = read (in);
        
        if (first == EOF)
            throw new JschemeThrowable ("a list is not closed at the end of the file");
        return new Pair (first, readList (in));
    }
    
    //***************************************************************************************
    // eval         (define name x), (define (name parms...) body...) or (proc args...)
    
    static Object eval (Object x, DynamicEnvironment env)
    {
        if (x instanceof Symbol)
            return valueOf ((Symbol)x, env);
        if (!(x instanceof Pair))
            return x;
        
        Pair form = (Pair)x;
        
        if (form.first == defineSymbol) {
            Object target = form.rest.first;
            Symbol name = (Symbol)(target instanceof Pair ? ((Pair)target).first : target);
            
            env.setValue (name, target instanceof Pair ? new Closure (((Pair)target).rest, form.rest.rest, env)
                    : eval (form.rest.rest.first, env));
            return name;
        }
        return ((Procedure)eval (form.first, env)).apply (evalList (form.rest, env));
    }
    
    static Pair evalList (Pair args, DynamicEnvironment env)
    {
        return args == Pair.EMPTY ? Pair.EMPTY : new Pair (eval (args.first, env), evalList (args.rest, env));
    }
    
    // A bound name is its value; new-X the constructor of class X; any other name a Java method.
    
    static Object valueOf (Symbol name, DynamicEnvironment env)
    {
        if (env.isDefined (name))
            return env.getValue (name);
        if (name.toString ().startsWith ("new-"))
            return new JavaConstructor (Import.classNamed (name.toString ().substring (4)));
        return new JavaMethod (name.toString (), null, false);
    }
}
