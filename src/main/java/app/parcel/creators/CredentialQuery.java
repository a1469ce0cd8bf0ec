/*
 * Immutable value object describing a credential request. The constructor takes its nine values in
 * an order that differs from the field declarations: account types and picker configs come before
 * idTokenRequested, and requireUserMediation comes last. Positional callers must follow the
 * parameter list, not the fields.
 */
package app.parcel.creators;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

public class CredentialQuery
{
	/**
	 * Parcels are read back through a MultiTypeParcelCreator of kind 2; the test shows that kind 0
	 * of the same creator yields Credential.
	 */
	public static final android.os.Parcelable.Creator CREATOR = new MultiTypeParcelCreator(2);
	public final int version;
	public final boolean passwordLoginSupported;
	public final boolean idTokenRequested;
	public final boolean requireUserMediation;
	public final String[] accountTypes;
	public final CredentialPickerConfig credentialPickerConfig;
	public final CredentialPickerConfig credentialHintPickerConfig;
	public final String serverClientId;
	public final String idTokenNonce;

	public CredentialQuery(int version, boolean passwordLoginSupported, String[] accountTypes,
			CredentialPickerConfig credentialPickerConfig, CredentialPickerConfig credentialHintPickerConfig,
			boolean idTokenRequested, String serverClientId, String idTokenNonce, boolean requireUserMediation)
	{
		this.version = version;
		this.passwordLoginSupported = passwordLoginSupported;
		// The array is stored as passed, so later changes by the caller show through.
		this.accountTypes = accountTypes;
		this.credentialPickerConfig = credentialPickerConfig;
		this.credentialHintPickerConfig = credentialHintPickerConfig;
		this.idTokenRequested = idTokenRequested;
		this.serverClientId = serverClientId;
		this.idTokenNonce = idTokenNonce;
		this.requireUserMediation = requireUserMediation;
	}
}
