// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// DynamicEnvironment   the values of names, looked up here and then in the parent

public class DynamicEnvironment
{
    DynamicEnvironment parent;
    java.util.Map<Symbol, Object> bindings = new java.util.HashMap<> ();
    
    public DynamicEnvironment (DynamicEnvironment parent)
    {
        this.parent = parent;
    }
    
    boolean isDefined (Symbol name)
    {
        return bindings.containsKey (name) || (parent != null && parent.isDefined (name));
    }
    
    public Object getValue (Symbol name)
    {
        for (DynamicEnvironment env = this; env != null; env = env.parent)
            if (env.bindings.containsKey (name))
                return env.bindings.get (name);
        throw new JschemeThrowable ("undefined variable " + name);
    }
    
    public void setValue (Symbol name, Object value)
    {
        bindings.put (name, value);
    }
}
