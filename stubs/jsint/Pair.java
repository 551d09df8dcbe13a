// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// Pair         a cell of a Scheme list; EMPTY ends every list

public class Pair
{
    public static final Pair EMPTY = new Pair (null, null);
    
    public Object first;
    public Pair rest;
    
    public Pair (Object first, Pair rest)
    {
        this.first = first;
        this.rest = rest;
    }
    
    public int length ()
    {
        int len = 0;
        
        for (Pair p = this; p != EMPTY; p = p.rest)
            len++;
        return len;
    }
    
    public Object nth (int i)
    {
        Pair p = this;
        
        while (i-- > 0)
            p = p.rest;
        return p.first;
    }
}
