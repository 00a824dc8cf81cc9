/*
 * Sends a text message to a JMS queue through a WebLogic JNDI context at a fixed local address.
 * init creates the InitialContext, looks up the connection factory, starts a connection and opens
 * a non-transacted session. All three are stored in static fields, so every instance shares the
 * latest ones. execute creates a sender per call, sends one message, closes the sender in finally
 * and returns a localized text. Failures in init are only logged, which leaves the static fields
 * as they were.
 */
package workflow.ext.delegation;

import java.util.Hashtable;

import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import workflow.common.LogHelper;
import workflow.locale.MessageFormat;
import workflow.locale.Messages;

public class JMSDelegation implements IDelegation {

	private LogHelper log = new LogHelper(JMSDelegation.class);

	private static InitialContext initContext;
	private static QueueConnection qcon;
	private static QueueSession qSession;

	public void init(Object info) {
		try {
			initContext();
			initQueueFactory();
		} catch (Exception e) {
			log.error("",e);
			log.debug(MessageFormat.format(Messages
					.getString("JMSDelegation_0"), e
					.getMessage(), e.getStackTrace()));
		}
	}

	public Object execute(String context) throws Exception {
		// Needs the session from init, and the sender is closed even when send throws.
		QueueSender sender = initQueue("");
		try {
			TextMessage message = qSession.createTextMessage();
			message.setText("");
			sender.send(message);
		} finally {
			sender.close();
		}
		return Messages
		.getString("JMSDelegation_1");
	}

	private void initContext() throws Exception {
		try {
			String initFactory = "weblogic.jndi.WLInitialContextFactory";
			String host = "127.0.0.1";
			String port ="8080";
			String providerURL = MessageFormat.format("t3://{0}:{1}", host,
					port);
			Hashtable<String, Object> hashtable = new Hashtable<String, Object>();

			if (initFactory != null)
				hashtable.put(Context.INITIAL_CONTEXT_FACTORY, initFactory);
			if (providerURL != null)
				hashtable.put(Context.PROVIDER_URL, providerURL);
			initContext = new InitialContext(hashtable);

		} catch (Exception ex) {
			// Errors are printed and rethrown, so init's catch also logs them.
			ex.printStackTrace();
			throw ex;
		}
	}

	private void initQueueFactory() throws Exception {
		// The context is created here only if it is still missing, so this method also works when
		// called alone.
		if (initContext == null) {
			initContext();
		}
		try {
			String factoryName = "jms/QueueConnectionFactory";
			QueueConnectionFactory queueconnectionfactory = (QueueConnectionFactory) initContext
					.lookup(factoryName);
			qcon = queueconnectionfactory.createQueueConnection();
			qcon.start();
			qSession = qcon.createQueueSession(false, 3); // 创建一个不需要事务支持的队列会话
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	private QueueSender initQueue(String queueName) throws Exception {
		try {
			Queue queue = (Queue) initContext.lookup(queueName);
			return qSession.createSender(queue);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}
}
