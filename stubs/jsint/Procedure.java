// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// Procedure    what a Scheme call applies to its arguments

public abstract class Procedure
{
    public abstract Object apply (Object [] args);
    
    public Object [] makeArgArray (Pair args)
    {
        Object [] ret = new Object [args.length ()];
        
        for (int i = 0; i < ret.length; i++, args = args.rest)
            ret [i] = args.first;
        return ret;
    }
    
    public Object apply (Pair args)
    {
        return apply (makeArgArray (args));
    }
}
