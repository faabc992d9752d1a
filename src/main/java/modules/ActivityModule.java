/*
 * An empty final class that the activity-level providers take as their module argument.
 */
package modules;

public final class ActivityModule {}
