/*
 * Callback interface that receives whether a transaction is now active.
 */
package com.esri.arcgisruntime.internal.jni;

public interface CoreTransactionStatusChangedCallbackListener {
	public void transactionStatusChanged(boolean isActive);
}
