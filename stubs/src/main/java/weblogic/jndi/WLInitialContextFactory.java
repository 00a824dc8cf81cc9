package weblogic.jndi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;

/**
 * Stand-in for WebLogic's JNDI factory (the application server is not part of this build). The
 * provider URL is not used: the context it gives names "jms/QueueConnectionFactory" a connection
 * factory of an ActiveMQ broker embedded in this JVM (vm://localhost, not persistent), the empty
 * name the context itself (as in JNDI), and any other name a queue of that name. Lookups are all
 * it supports.
 */
public class WLInitialContextFactory implements InitialContextFactory {

	private static final String BROKER_URL = "vm://localhost?broker.persistent=false&broker.useJmx=false";

	public Context getInitialContext(final Hashtable<?, ?> environment) throws NamingException {
		return (Context) Proxy.newProxyInstance(WLInitialContextFactory.class.getClassLoader(), new Class<?>[] { Context.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if (method.getDeclaringClass() == Object.class)
							return method.invoke(this, args);
						if (method.getName().equals("lookup")) {
							String name = String.valueOf(args[0]);
							if (name.equals(""))
								return getInitialContext(environment);
							if (name.equals("jms/QueueConnectionFactory"))
								return new ActiveMQConnectionFactory(BROKER_URL);
							return new ActiveMQQueue(name);
						}
						if (method.getName().equals("getEnvironment"))
							return environment.clone();
						if (method.getName().equals("close"))
							return null;
						throw new OperationNotSupportedException(method.getName());
					}
				});
	}
}
