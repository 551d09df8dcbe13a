// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// Symbol       a Scheme name: one Symbol for each name

public class Symbol
{
    static java.util.Map<String, Symbol> table = new java.util.concurrent.ConcurrentHashMap<> ();
    
    String name;
    
    private Symbol (String name)
    {
        this.name = name;
    }
    
    public static Symbol intern (String name)
    {
        return table.computeIfAbsent (name, Symbol::new);
    }
    
    // Tells whether the interaction environment binds this name.
    
    public boolean isDefined ()
    {
        return Scheme.getInteractionEnvironment ().isDefined (this);
    }
    
    public String toString ()
    {
        return name;
    }
}
