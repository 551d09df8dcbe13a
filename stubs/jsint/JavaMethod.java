// Stand-in for the JScheme runtime (package jsint), written for GrewpEdit from what its code asks of it.

package jsint;

import java.lang.reflect.Method;
import java.lang.invoke.MethodType;

//***************************************************************************************
// JavaMethod   procedure (target args...): calls the public method of that name on target

public class JavaMethod extends Procedure
{
    String name;
    
    // GrewpEdit calls only instance methods: the class and static flag are not used.
    
    public JavaMethod (String name, Class c, boolean isStatic)
    {
        this.name = name;
    }
    
    public Object apply (Object [] args)
    {
        Object target = args [0];
        Object [] rest = java.util.Arrays.copyOfRange (args, 1, args.length);
        
        for (Method m : target.getClass ().getMethods ())
            if (m.getName ().equals (name) && accepts (m.getParameterTypes (), rest))
                try
                {
                    return m.invoke (target, rest);
                }
                catch (java.lang.reflect.InvocationTargetException e)
                {
                    throw new JschemeThrowable (e.getCause ());
                }
                catch (IllegalAccessException e)
                {
                    throw new JschemeThrowable (e);
                }
        throw new JschemeThrowable ("no method " + name + " of " + target.getClass ().getName ()
                + " takes " + rest.length + " such arguments");
    }
    
    // Whether parameters of these types take these arguments: a boxed number for a primitive.
    
    static boolean accepts (Class [] params, Object [] args)
    {
        if (params.length != args.length)
            return false;
        for (int i = 0; i < params.length; i++)
            if (args [i] != null && !MethodType.methodType (params [i]).wrap ().returnType ().isInstance (args [i]))
                return false;
        return true;
    }
}
