/*
 * Contract for a single yes/no check of whether a feature is on.
 */
package analytics;

public interface FeatureToggle {
    boolean isEnabled();
}
