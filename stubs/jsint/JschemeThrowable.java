// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// JschemeThrowable     an unchecked error of the Scheme runtime

public class JschemeThrowable extends RuntimeException
{
    public JschemeThrowable (String message)
    {
        super (message);
    }
    
    public JschemeThrowable (Throwable cause)
    {
        super (cause);
    }
}
