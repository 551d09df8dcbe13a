// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// Closure      procedure (args...) made by (define (name parms...) body...)

public class Closure extends Procedure
{
    Pair parms;
    Pair body;
    DynamicEnvironment env;
    
    public Closure (Pair parms, Pair body, DynamicEnvironment env)
    {
        this.parms = parms;
        this.body = body;
        this.env = env;
    }
    
    public Object apply (Object [] args)
    {
        DynamicEnvironment local = new DynamicEnvironment (env);
        Object ret = null;
        int i = 0;
        
        // A call with too few arguments fails on the array index here, and extra ones are ignored,
        // in this stub.
        for (Pair p = parms; p != Pair.EMPTY; p = p.rest)
            local.setValue ((Symbol)p.first, args [i++]);
        for (Pair p = body; p != Pair.EMPTY; p = p.rest)
            ret = Scheme.eval (p.first, local);
        return ret;
    }
}
