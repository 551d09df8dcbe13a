// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// LCO          a tail call, returned to be applied by eval

public class LCO
{
    Procedure proc;
    Pair args;
    
    public LCO (Object proc, Pair args)
    {
        this.proc = (Procedure)proc;
        this.args = args;
    }
    
    public static Object eval (Object x)
    {
        while (x instanceof LCO)
            x = ((LCO)x).proc.apply (((LCO)x).args);
        return x;
    }
}
