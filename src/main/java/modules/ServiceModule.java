/*
 * An empty final class that NotificationHelperProvider takes as its module argument.
 */
package modules;

public final class ServiceModule {}
