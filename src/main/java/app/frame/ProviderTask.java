/*
 * An o0_2 that also carries a mutable retryCount integer.
 */
package app.frame;

import com.flurry.sdk.o0_2;

public abstract class ProviderTask extends o0_2 {
   public int retryCount;
}
