// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

import java.lang.reflect.Constructor;

//***************************************************************************************
// JavaConstructor      procedure (args...): new-X, the public constructor of class X

public class JavaConstructor extends Procedure
{
    Class c;
    
    public JavaConstructor (Class c)
    {
        this.c = c;
    }
    
    public Object apply (Object [] args)
    {
        for (Constructor k : c.getConstructors ())
            if (JavaMethod.accepts (k.getParameterTypes (), args))
                try
                {
                    return k.newInstance (args);
                }
                catch (java.lang.reflect.InvocationTargetException e)
                {
                    throw new JschemeThrowable (e.getCause ());
                }
                catch (ReflectiveOperationException e)
                {
                    throw new JschemeThrowable (e);
                }
        throw new JschemeThrowable ("no constructor of " + c.getName () + " takes " + args.length + " such arguments");
    }
}
