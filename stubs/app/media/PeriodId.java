// Stand-in for the ads SDK's media period id.
package app.media;

public class PeriodId {
}
