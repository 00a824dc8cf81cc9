package workflow.token;

import java.io.Serializable;

/**
 * Holds the attribute names under which tokens are kept in the session and request.
 */
public class TokenGlobals  implements Serializable
{

	private static final long serialVersionUID = 1L;
	/**
	 * The name of the used session token key.
	 */
	public static final String SESSION_TOKEN_KEY = "SESSION_TOKEN";
	/**
	 * The name of the used request token key.
	 */
	public static final String REQUEST_TOKEN_KEY = "REQUEST_TOKEN";

}
