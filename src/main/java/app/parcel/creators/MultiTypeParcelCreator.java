package app.parcel.creators;

import common.AccountRequest;
import common.AccountResponse;
import common.ConnectionDetails;
import common.MethodCall;
import common.RootTelemetryConfig;
import common.ServiceRequest;
import common.TelemetryConfig;
import common.TelemetryReport;

import connection.ConnectionOutcome;
import connection.FeatureInfo;

import extensions.ExtensionBundle;

import responses.FlagResponse;
import responses.IntentResponse;
import responses.StatusFlag;

import layout.GridSavedState;
import layout.ListSavedState;
import layout.SpanItem;

import auth.CredentialResponse;
import auth.SavedCredential;

import bundles.BundleWrapper;

import safeparcel.ParcelReader;
import safeparcel.ParcelWriter;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class MultiTypeParcelCreator
implements Parcelable.Creator
{
	// Selects which parcelable type this creator reads and allocates
	public final int type;

	public MultiTypeParcelCreator(int type)
	{
		this.type = type;
	}

	@Override
	public final Object[] newArray(int size)
	{
		switch(this.type)
		{
			default:
			{
				return new MediaBrowserCompat.MediaItem[size];
			}
			case 1:
			{
				return new CredentialPickerConfig[size];
			}
			case 2:
			{
				return new CredentialQuery[size];
			}
			case 3:
			{
				return new HintRequest[size];
			}
			case 5:
			{
				return new ExtensionBundle[size];
			}
			case 6:
			{
				return new SignInConfiguration[size];
			}
			case 4:
			{
				return new IdToken[size];
			}
			case 7:
			{
				return new ConnectionOutcome[size];
			}
			case 8:
			{
				return new FeatureInfo[size];
			}
			case 9:
			{
				return new Scope[size];
			}
			case 10:
			{
				return new Status[size];
			}
			case 11:
			{
				return new TelemetryReport[size];
			}
			case 12:
			{
				return new MethodCall[size];
			}
			case 13:
			{
				return new AccountRequest[size];
			}
			case 14:
			{
				return new AccountResponse[size];
			}
			case 15:
			{
				return new RootTelemetryConfig[size];
			}
			case 16:
			{
				return new ConnectionDetails[size];
			}
			case 17:
			{
				return new TelemetryConfig[size];
			}
			case 18:
			{
				return new ServiceRequest[size];
			}
			case 19:
			{
				return new FlagResponse[size];
			}
			case 20:
			{
				return new IntentResponse[size];
			}
			case 21:
			{
				return new StatusFlag[size];
			}
			case 22:
			{
				return new ListSavedState[size];
			}
			case 23:
			{
				return new SpanItem[size];
			}
			case 24:
			{
				return new GridSavedState[size];
			}
			case 25:
			{
				return new SavedCredential[size];
			}
			case 26:
			{
				return new CredentialResponse[size];
			}
			case 27:
			{
				return new ParcelImpl[size];
			}
			case 28:
			{
				return new BundleWrapper[size];
			}
			case 0:
			{
				return new Credential[size];
			}
		}
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		switch(this.type)
		{
			default:
			{
				return new MediaBrowserCompat.MediaItem(parcel);
			}
			case 1:
			{
				int end = ParcelReader.validateHeader(parcel);
				int version = 0;
				boolean showAddAccountButton = false;
				boolean showCancelButton = false;
				boolean forNewAccount = false;
				int prompt = 0;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0003':
						{
							forNewAccount = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0004':
						{
							prompt = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u03e8':
						{
							version = ParcelReader.readInt(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
						case '\u0002':
						{
							showCancelButton = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0001':
						{
							showAddAccountButton = ParcelReader.readBoolean(parcel, header);
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new CredentialPickerConfig(version, showAddAccountButton, showCancelButton, forNewAccount, prompt);
			}
			case 2:
			{
				int end = ParcelReader.validateHeader(parcel);
				String[] accountTypes = null;
				CredentialPickerConfig credentialPickerConfig = null;
				CredentialPickerConfig credentialHintPickerConfig = null;
				boolean requireUserMediation = false;
				String idTokenNonce = null;
				String serverClientId = null;
				boolean idTokenRequested = false;
				boolean passwordLoginSupported = false;
				int version = 0;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u03e8':
						{
							version = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0001':
						{
							passwordLoginSupported = ParcelReader.readBoolean(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
						case '\u0007':
						{
							idTokenNonce = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0006':
						{
							serverClientId = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0005':
						{
							idTokenRequested = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0004':
						{
							credentialHintPickerConfig = (CredentialPickerConfig)ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
							break;
						}
						case '\u0003':
						{
							credentialPickerConfig = (CredentialPickerConfig)ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
							break;
						}
						case '\u0002':
						{
							accountTypes = ParcelReader.readStringArray(parcel, header);
							break;
						}
						case '\b':
						{
							requireUserMediation = ParcelReader.readBoolean(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new CredentialQuery(version, passwordLoginSupported, accountTypes, credentialPickerConfig, credentialHintPickerConfig, idTokenRequested, serverClientId, idTokenNonce, requireUserMediation);
			}
			case 3:
			{
				int end = ParcelReader.validateHeader(parcel);
				boolean idTokenRequested = false;
				int version = 0;
				CredentialPickerConfig hintPickerConfig = null;
				boolean emailAddressSupported = false;
				boolean phoneNumberSupported = false;
				String[] accountTypes = null;
				String serverClientId = null;
				String idTokenNonce = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0003':
						{
							phoneNumberSupported = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0004':
						{
							accountTypes = ParcelReader.readStringArray(parcel, header);
							break;
						}
						case '\u0005':
						{
							idTokenRequested = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0007':
						{
							idTokenNonce = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0006':
						{
							serverClientId = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0002':
						{
							emailAddressSupported = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u03e8':
						{
							version = ParcelReader.readInt(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
						case '\u0001':
						{
							hintPickerConfig = (CredentialPickerConfig)ParcelReader.readParcelable(parcel, header, CredentialPickerConfig.CREATOR);
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new HintRequest(version, hintPickerConfig, emailAddressSupported, phoneNumberSupported, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
			}
			case 4:
			{
				int end = ParcelReader.validateHeader(parcel);
				String accountType = null;
				String idToken = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							accountType = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0002':
						{
							idToken = ParcelReader.readString(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new IdToken(accountType, idToken);
			}
			case 5:
			{
				int end = ParcelReader.validateHeader(parcel);
				int version = 0;
				Bundle bundle = null;
				int extensionType = 0;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0003':
						{
							bundle = ParcelReader.readBundle(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
						case '\u0002':
						{
							extensionType = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0001':
						{
							version = ParcelReader.readInt(parcel, header);
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new ExtensionBundle(version, extensionType, bundle);
			}
			case 6:
			{
				int end = ParcelReader.validateHeader(parcel);
				String consumerPackageName = null;
				GoogleSignInOptions options = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0002':
						{
							consumerPackageName = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0005':
						{
							options = (GoogleSignInOptions)ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new SignInConfiguration(consumerPackageName, options);
			}
			case 7:
			{
				int end = ParcelReader.validateHeader(parcel);
				int version = 0;
				PendingIntent pendingIntent = null;
				int statusCode = 0;
				String message = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0003':
						{
							pendingIntent = (PendingIntent)ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
							break;
						}
						case '\u0004':
						{
							message = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0002':
						{
							statusCode = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0001':
						{
							version = ParcelReader.readInt(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new ConnectionOutcome(version, statusCode, pendingIntent, message);
			}
			case 8:
			{
				int end = ParcelReader.validateHeader(parcel);
				String name = null;
				long version = -1L;
				int legacyVersion = 0;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0002':
						{
							legacyVersion = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0003':
						{
							version = ParcelReader.readLong(parcel, header);
							break;
						}
						case '\u0001':
						{
							name = ParcelReader.readString(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new FeatureInfo(version, name, legacyVersion);
			}
			case 9:
			{
				int end = ParcelReader.validateHeader(parcel);
				String scopeUri = null;
				int version = 0;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0002':
						{
							scopeUri = ParcelReader.readString(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
						case '\u0001':
						{
							version = ParcelReader.readInt(parcel, header);
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new Scope(scopeUri, version);
			}
			case 10:
			{
				int end = ParcelReader.validateHeader(parcel);
				PendingIntent pendingIntent = null;
				String statusMessage = null;
				int statusCode = 0;
				ConnectionOutcome connectionOutcome = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							statusCode = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0004':
						{
							connectionOutcome = (ConnectionOutcome)ParcelReader.readParcelable(parcel, header, ConnectionOutcome.CREATOR);
							break;
						}
						case '\u0003':
						{
							pendingIntent = (PendingIntent)ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
							break;
						}
						case '\u0002':
						{
							statusMessage = ParcelReader.readString(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new Status(statusCode, statusMessage, pendingIntent, connectionOutcome);
			}
			case 11:
			{
				int end = ParcelReader.validateHeader(parcel);
				int apiVersion = 0;
				ArrayList methodCalls = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							apiVersion = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0002':
						{
							methodCalls = ParcelReader.readTypedList(parcel, header, MethodCall.CREATOR);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new TelemetryReport(apiVersion, methodCalls);
			}
			case 12:
			{
				int end = ParcelReader.validateHeader(parcel);
				String callingModuleId = null;
				String callingEntryPoint = null;
				long startTimeMillis = 0L;
				int resultStatusCode = 0;
				long endTimeMillis = 0L;
				int connectionResultStatusCode = 0;
				int serviceId = 0;
				int latencyMillis = -1;
				int methodKey = 0;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0002':
						{
							resultStatusCode = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0003':
						{
							connectionResultStatusCode = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0004':
						{
							startTimeMillis = ParcelReader.readLong(parcel, header);
							break;
						}
						case '\u0005':
						{
							endTimeMillis = ParcelReader.readLong(parcel, header);
							break;
						}
						case '\u0006':
						{
							callingModuleId = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0007':
						{
							callingEntryPoint = ParcelReader.readString(parcel, header);
							break;
						}
						case '\b':
						{
							serviceId = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\t':
						{
							latencyMillis = ParcelReader.readInt(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
						case '\u0001':
						{
							methodKey = ParcelReader.readInt(parcel, header);
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new MethodCall(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
			}
			case 13:
			{
				int end = ParcelReader.validateHeader(parcel);
				int sessionId = 0;
				Account account = null;
				GoogleSignInAccount googleSignInAccount = null;
				int version = 0;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							version = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0002':
						{
							account = (Account)ParcelReader.readParcelable(parcel, header, Account.CREATOR);
							break;
						}
						case '\u0003':
						{
							sessionId = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0004':
						{
							googleSignInAccount = (GoogleSignInAccount)ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new AccountRequest(version, account, sessionId, googleSignInAccount);
			}
			case 14:
			{
				int end = ParcelReader.validateHeader(parcel);
				int version = 0;
				boolean fromCrossClientAuth = false;
				boolean saveDefaultAccount = false;
				IBinder binder = null;
				ConnectionOutcome connectionOutcome = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							version = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0002':
						{
							int fieldSize = ParcelReader.readSize(parcel, header);
							int fieldStart = parcel.dataPosition();
							if(fieldSize == 0)
							{
								binder = null;
							}
							else
							{
								binder = parcel.readStrongBinder();
								parcel.setDataPosition(fieldStart + fieldSize);
							}
							break;
						}
						case '\u0003':
						{
							connectionOutcome = (ConnectionOutcome)ParcelReader.readParcelable(parcel, header, ConnectionOutcome.CREATOR);
							break;
						}
						case '\u0004':
						{
							saveDefaultAccount = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0005':
						{
							fromCrossClientAuth = ParcelReader.readBoolean(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new AccountResponse(version, binder, connectionOutcome, saveDefaultAccount, fromCrossClientAuth);
			}
			case 15:
			{
				int end = ParcelReader.validateHeader(parcel);
				int version = 0;
				boolean invocationTelemetryEnabled = false;
				boolean timingTelemetryEnabled = false;
				int batchPeriodMillis = 0;
				int maxCallsInBatch = 0;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0002':
						{
							invocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0003':
						{
							timingTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0004':
						{
							batchPeriodMillis = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0005':
						{
							maxCallsInBatch = ParcelReader.readInt(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
						case '\u0001':
						{
							version = ParcelReader.readInt(parcel, header);
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new RootTelemetryConfig(version, invocationTelemetryEnabled, timingTelemetryEnabled, batchPeriodMillis, maxCallsInBatch);
			}
			case 16:
			{
				int end = ParcelReader.validateHeader(parcel);
				Bundle bundle = null;
				int connectionType = 0;
				FeatureInfo[] features = null;
				TelemetryConfig telemetryConfig = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0003':
						{
							connectionType = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0004':
						{
							telemetryConfig = (TelemetryConfig)ParcelReader.readParcelable(parcel, header, TelemetryConfig.CREATOR);
							break;
						}
						case '\u0002':
						{
							features = (FeatureInfo[])ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
						case '\u0001':
						{
							bundle = ParcelReader.readBundle(parcel, header);
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				ConnectionDetails connectionDetails = new ConnectionDetails();
				connectionDetails.extras = bundle;
				connectionDetails.features = features;
				connectionDetails.connectionType = connectionType;
				connectionDetails.telemetryConfig = telemetryConfig;
				return connectionDetails;
			}
			case 17:
			{
				int end = ParcelReader.validateHeader(parcel);
				int[] allowlist = null;
				boolean invocationTelemetryEnabled = false;
				boolean timingTelemetryEnabled = false;
				RootTelemetryConfig rootTelemetryConfig = null;
				int maxCallsLogged = 0;
				int[] disallowlist = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							rootTelemetryConfig = (RootTelemetryConfig)ParcelReader.readParcelable(parcel, header, RootTelemetryConfig.CREATOR);
							break;
						}
						case '\u0004':
						{
							int fieldSize = ParcelReader.readSize(parcel, header);
							int fieldStart = parcel.dataPosition();
							if(fieldSize == 0)
							{
								allowlist = null;
							}
							else
							{
								allowlist = parcel.createIntArray();
								parcel.setDataPosition(fieldStart + fieldSize);
							}
							break;
						}
						case '\u0006':
						{
							int fieldSize = ParcelReader.readSize(parcel, header);
							int fieldStart = parcel.dataPosition();
							if(fieldSize == 0)
							{
								disallowlist = null;
							}
							else
							{
								disallowlist = parcel.createIntArray();
								parcel.setDataPosition(fieldStart + fieldSize);
							}
							break;
						}
						case '\u0002':
						{
							invocationTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0003':
						{
							timingTelemetryEnabled = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0005':
						{
							maxCallsLogged = ParcelReader.readInt(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new TelemetryConfig(rootTelemetryConfig, invocationTelemetryEnabled, timingTelemetryEnabled, allowlist, maxCallsLogged, disallowlist);
			}
			case 18:
			{
				int end = ParcelReader.validateHeader(parcel);
				Bundle bundle = new Bundle();
				Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
				FeatureInfo[] defaultFeatures = ServiceRequest.DEFAULT_FEATURES;
				FeatureInfo[] apiFeatures = ServiceRequest.DEFAULT_FEATURES;
				String packageName = null;
				IBinder binder = null;
				Account account = null;
				String attributionTag = null;
				int version = 0;
				int serviceId = 0;
				int clientVersion = 0;
				boolean supportsConnectionInfo = false;
				int requestId = 0;
				boolean accountRequired = false;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							version = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0002':
						{
							serviceId = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0003':
						{
							clientVersion = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0004':
						{
							packageName = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0005':
						{
							int fieldSize = ParcelReader.readSize(parcel, header);
							int fieldStart = parcel.dataPosition();
							if(fieldSize == 0)
							{
								binder = null;
							}
							else
							{
								binder = parcel.readStrongBinder();
								parcel.setDataPosition(fieldStart + fieldSize);
							}
							break;
						}
						case '\u0006':
						{
							scopes = (Scope[])ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
							break;
						}
						case '\u0007':
						{
							bundle = ParcelReader.readBundle(parcel, header);
							break;
						}
						case '\b':
						{
							account = (Account)ParcelReader.readParcelable(parcel, header, Account.CREATOR);
							break;
						}
						case '\n':
						{
							defaultFeatures = (FeatureInfo[])ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
							break;
						}
						case '\u000b':
						{
							apiFeatures = (FeatureInfo[])ParcelReader.readTypedArray(parcel, header, FeatureInfo.CREATOR);
							break;
						}
						case '\f':
						{
							supportsConnectionInfo = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\r':
						{
							requestId = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u000e':
						{
							accountRequired = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u000f':
						{
							attributionTag = ParcelReader.readString(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new ServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, bundle, account, defaultFeatures, apiFeatures, supportsConnectionInfo, requestId, accountRequired, attributionTag);
			}
			case 19:
			{
				int end = ParcelReader.validateHeader(parcel);
				boolean flag = false;
				int value = 0;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							flag = ParcelReader.readBoolean(parcel, header);
							break;
						}
						case '\u0002':
						{
							value = ParcelReader.readInt(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new FlagResponse(value, flag);
			}
			case 20:
			{
				int end = ParcelReader.validateHeader(parcel);
				PendingIntent pendingIntent = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							pendingIntent = (PendingIntent)ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new IntentResponse(pendingIntent);
			}
			case 21:
			{
				int end = ParcelReader.validateHeader(parcel);
				int value = 0;
				boolean flag = false;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							value = ParcelReader.readInt(parcel, header);
							break;
						}
						case '\u0002':
						{
							flag = ParcelReader.readBoolean(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new StatusFlag(value, flag);
			}
			case 22:
			{
				ListSavedState listSavedState = new ListSavedState();
				listSavedState.anchorPosition = parcel.readInt();
				listSavedState.anchorOffset = parcel.readInt();
				listSavedState.anchorFromEnd = parcel.readInt() == 1;
				return listSavedState;
			}
			case 23:
			{
				SpanItem spanItem = new SpanItem();
				spanItem.position = parcel.readInt();
				spanItem.gapDirection = parcel.readInt();
				spanItem.hasGapAfter = parcel.readInt() == 1;
				int gapCount = parcel.readInt();
				if(gapCount > 0)
				{
					int[] gaps = new int[gapCount];
					spanItem.gapPerSpan = gaps;
					parcel.readIntArray(gaps);
				}
				return spanItem;
			}
			case 24:
			{
				GridSavedState gridSavedState = new GridSavedState();
				gridSavedState.anchorPosition = parcel.readInt();
				gridSavedState.visibleAnchorPosition = parcel.readInt();
				int offsetsSize = parcel.readInt();
				gridSavedState.spanOffsetsSize = offsetsSize;
				if(offsetsSize > 0)
				{
					int[] offsets = new int[offsetsSize];
					gridSavedState.spanOffsets = offsets;
					parcel.readIntArray(offsets);
				}
				int lookupSize = parcel.readInt();
				gridSavedState.spanLookupSize = lookupSize;
				if(lookupSize > 0)
				{
					int[] lookup = new int[lookupSize];
					gridSavedState.spanLookup = lookup;
					parcel.readIntArray(lookup);
				}
				gridSavedState.reverseLayout = parcel.readInt() == 1;
				gridSavedState.anchorFromEnd = parcel.readInt() == 1;
				gridSavedState.lastLayoutRtl = parcel.readInt() == 1;
				ClassLoader classLoader = SpanItem.class.getClassLoader();
				gridSavedState.fullSpanItems = parcel.readArrayList(classLoader);
				return gridSavedState;
			}
			case 25:
			{
				int end = ParcelReader.validateHeader(parcel);
				Credential credential = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							credential = (Credential)ParcelReader.readParcelable(parcel, header, Credential.CREATOR);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new SavedCredential(credential);
			}
			case 26:
			{
				int end = ParcelReader.validateHeader(parcel);
				Credential credential = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							credential = (Credential)ParcelReader.readParcelable(parcel, header, Credential.CREATOR);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new CredentialResponse(credential);
			}
			case 27:
			{
				return new ParcelImpl(parcel);
			}
			case 28:
			{
				int end = ParcelReader.validateHeader(parcel);
				Bundle bundle = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0002':
						{
							bundle = ParcelReader.readBundle(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new BundleWrapper(bundle);
			}
			case 0:
			{
				int end = ParcelReader.validateHeader(parcel);
				String id = null;
				String name = null;
				Uri profilePictureUri = null;
				ArrayList idTokens = null;
				String password = null;
				String accountType = null;
				String givenName = null;
				String familyName = null;
				while(parcel.dataPosition() < end)
				{
					int header = parcel.readInt();
					switch((char)header)
					{
						case '\u0001':
						{
							id = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0002':
						{
							name = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0003':
						{
							profilePictureUri = (Uri)ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
							break;
						}
						case '\u0004':
						{
							idTokens = ParcelReader.readTypedList(parcel, header, IdToken.CREATOR);
							break;
						}
						case '\u0005':
						{
							password = ParcelReader.readString(parcel, header);
							break;
						}
						case '\u0006':
						{
							accountType = ParcelReader.readString(parcel, header);
							break;
						}
						case '\t':
						{
							givenName = ParcelReader.readString(parcel, header);
							break;
						}
						case '\n':
						{
							familyName = ParcelReader.readString(parcel, header);
							break;
						}
						default:
						{
							ParcelReader.skipField(parcel, header);
							break;
						}
					}
				}
				ParcelReader.ensureAtEnd(parcel, end);
				return new Credential(id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
			}
		}
	}

	public static void writeServiceRequest(ServiceRequest request, Parcel parcel, int flags)
	{
		// 20293 is the id that opens an object header
		int headerStart = ParcelWriter.beginSection(parcel, 20293);
		ParcelWriter.writeHeader(parcel, 1, 4);
		parcel.writeInt(request.version);
		ParcelWriter.writeHeader(parcel, 2, 4);
		parcel.writeInt(request.serviceId);
		ParcelWriter.writeHeader(parcel, 3, 4);
		parcel.writeInt(request.clientVersion);
		ParcelWriter.writeString(parcel, 4, request.packageName);
		IBinder binder = request.binder;
		if(binder != null)
		{
			int binderStart = ParcelWriter.beginSection(parcel, 5);
			parcel.writeStrongBinder(binder);
			ParcelWriter.endSection(parcel, binderStart);
		}
		ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
		ParcelWriter.writeBundle(parcel, 7, request.extras);
		ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
		ParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags);
		ParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags);
		ParcelWriter.writeHeader(parcel, 12, 4);
		parcel.writeInt(request.supportsConnectionInfo ? 1 : 0);
		ParcelWriter.writeHeader(parcel, 13, 4);
		parcel.writeInt(request.requestId);
		ParcelWriter.writeHeader(parcel, 14, 4);
		parcel.writeInt(request.accountRequired ? 1 : 0);
		ParcelWriter.writeString(parcel, 15, request.attributionTag);
		ParcelWriter.endSection(parcel, headerStart);
	}
}
