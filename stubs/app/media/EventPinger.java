// Stand-in for an ads SDK internal type; only its name is used.
package app.media;

public interface EventPinger {
}
