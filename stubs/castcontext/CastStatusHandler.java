// Stand-in for Cast's status code handler.
package castcontext;

public class CastStatusHandler {
}
