// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

//***************************************************************************************
// Import       the packages whose classes Scheme code names without them

public class Import
{
    static java.util.List<String> packages = new java.util.concurrent.CopyOnWriteArrayList<> ();
    
    // pkg is a package such as "javax.swing.*"
    
    public static void addImport (String pkg)
    {
        packages.add (pkg.substring (0, pkg.lastIndexOf ('.') + 1));
    }
    
    static Class classNamed (String name)
    {
        for (String pkg : packages)
            try
            {
                return Class.forName (pkg + name);
            }
            catch (ClassNotFoundException e)
            {
            }
        throw new JschemeThrowable ("no imported class " + name);
    }
}
