// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// Primitive    a built-in procedure of the interaction environment: !{}, * or import

public class Primitive extends Procedure
{
    String name;
    
    public Primitive (String name)
    {
        this.name = name;
    }
    
    public Object apply (Object [] args)
    {
        switch (name) {
        case "!{}":
            return join (args);
        case "*":
            return multiply (args);
        default:
            return importFile (args);
        }
    }
    
    //***************************************************************************************
    // !{}          (!{} args...): the text of its arguments, joined
    
    static Object join (Object [] args)
    {
        StringBuilder ret = new StringBuilder ();
        
        for (Object a : args)
            ret.append (a);
        return ret.toString ();
    }
    
    //***************************************************************************************
    // *            (* numbers...): their product, a Long when any of them is one
    
    static Object multiply (Object [] args)
    {
        long ret = 1;
        boolean isLong = false;
        
        for (Object a : args) {
            ret *= ((Number)a).longValue ();
            isLong |= a instanceof Long;
        }
        return isLong ? (Object)Long.valueOf (ret) : (Object)Integer.valueOf ((int)ret);
    }
    
    //***************************************************************************************
    // import       (import "pkg.*") or (import "file.scm" "prefix:")
    
    static Object importFile (Object [] args)
    {
        if (args.length == 2)
            return Scheme.environmentImport (args [0], args [1]);
        Import.addImport ((String)args [0]);
        return Boolean.TRUE;
    }
}
