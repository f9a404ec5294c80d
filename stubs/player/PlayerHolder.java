// Stand-in for the ads SDK's player holder; only its name is used.
package player;

public class PlayerHolder {
}
