// Stand-in for the ads SDK's MediaContent.
package media;

/**
 * Declares none of the ads SDK's methods, such as getAspectRatio.
 */
public interface MediaContent {
}
