// Stand-in for a sign-in service's pending result (not rebuilt); the code only passes it on.
package pending;

public class PendingResult {
}
