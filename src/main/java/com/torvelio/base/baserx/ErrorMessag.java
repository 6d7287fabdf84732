package com.torvelio.base.baserx;

/**
 * Base of the reply beans that carry nothing beyond the server's status (read through BaseBean).
 */
public class ErrorMessag implements java.io.Serializable {
}
