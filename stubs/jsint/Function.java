// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// Function     the interface of procedures compiled from Scheme to Java

public interface Function
{
}
