package app.request2;

import android.os.Build;

import app.request.tariff.TariffRequestProvider;
import app.util2.AuthConfig;
import app.util2.ProductFilterState;
import app.util2.StopDisplayInfo;

import de.talnolor.hci.model.HCIAuth;
import de.talnolor.hci.model.HCIAuthType;
import de.talnolor.hci.model.HCIClient;
import de.talnolor.hci.model.HCIClientId;
import de.talnolor.hci.model.HCIClientType;
import de.talnolor.hci.model.HCIExtension;
import de.talnolor.hci.model.HCIPolylineEncoding;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIRequestConfig;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequest;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCITariffRequest;
import de.talnolor.hci.model.HCIVersion;

import java.util.Collections;

/**
 * Common base of all request builders: holds version, language, authentication and client data and
 * wraps service requests into a full HCIRequest. Construction throws IllegalArgumentException if
 * language, filter configuration, auth configuration or client info is null.
 */
public abstract class ServiceRequestBuilder
{
	/**
	 * The version of the service interface
	 */
	public HCIVersion version;

	/**
	 * The language of the request
	 */
	public String language;

	/**
	 * The product filter configuration
	 */
	public ProductFilterState config;

	/**
	 * The authentication properties for the request
	 */
	public HCIAuthType authType;
	public String authId;
	public String hash;
	public String user;
	public String password;
	public StopDisplayInfo clientInfo;
	public TariffRequestProvider tariffProvider;

	/**
	 * A generic builder for service requests supported by Web-service
	 *
	 * @param hciVersion
	 *            the version of the service interface
	 * @param lang
	 *            the language for the request
	 * @param authConfig
	 *            the authentication credentials for the request
	 * @param productFilterState
	 *            configuration parameters for the requests
	 * @param clientInfo
	 *            client metadata that is transferred to the service
	 * @param tariffProvider
	 *            provider of the tariff request, may be null
	 */
	public ServiceRequestBuilder(String hciVersion, String lang, AuthConfig authConfig, ProductFilterState productFilterState, StopDisplayInfo clientInfo, TariffRequestProvider tariffProvider)
	{
		// service configuration
		this.version = HCIVersion.fromValue(hciVersion);

		// language
		if (lang != null)
		{
			// remember
			this.language = lang;
		}
		else
		{
			throw new IllegalArgumentException("missing language");
		}

		// product config
		if (productFilterState != null)
		{
			config = productFilterState;
		}
		else
		{
			throw new IllegalArgumentException("missing configuration");
		}

		if (authConfig != null)
		{
			// The enum position of this type later decides which credential createBaseRequest
			// requires.
			this.authType = HCIAuthType.fromValue(authConfig.getAuthType());

			this.authId = authConfig.getAuthId();
			this.hash = null;
			this.user = authConfig.getUser();
			this.password = authConfig.getPassword();
		}
		else
		{
			throw new IllegalArgumentException("missing authentication");
		}

		if (clientInfo != null)
		{
			// client meta data
			this.clientInfo = clientInfo;
		}
		else
		{
			throw new IllegalArgumentException("missing client");
		}

		// May be null; getTariffRequest then returns null.
		this.tariffProvider = tariffProvider;
	}

	/**
	 * Constructs a new service request from the given service request object. It is the responsibility of the caller to ensure
	 * that the request meets service specific constraints.
	 *
	 * @param hciSvcReq
	 *            service request implementation to use as basis for the request
	 * @param hciSvcMeth
	 *            service method of the request
	 * @return a full service request
	 */
	public HCIRequest createServiceRequest(HCIServiceRequest hciSvcReq, HCIServiceMethod hciSvcMeth)
	{
		// generate request config
		HCIRequestConfig hciCfg = createRequestConfig();

		// generate request
		final HCIServiceRequestFrame hciSvcReqFrame = new HCIServiceRequestFrame();
		hciSvcReqFrame.setCfg(hciCfg);
		hciSvcReqFrame.setMeth(hciSvcMeth);
		hciSvcReqFrame.setReq(hciSvcReq);

		// wrap the service request
		final HCIRequest hciReq = createBaseRequest();
		// Single-frame request; the batch and geo builders assemble their own frame lists instead.
		hciReq.setSvcReqL(Collections.singletonList(hciSvcReqFrame));

		// go
		return hciReq;
	}

	/**
	 * Generates a base request with the properties common to all frames in the request
	 *
	 * @return the base request
	 */
	public HCIRequest createBaseRequest()
	{
		// create new request
		final HCIRequest hciReq = new HCIRequest();

		// fill headers
		hciReq.setVer(version);
		hciReq.setLang(language);

		// set auth
		final HCIAuth hciAuth = new HCIAuth();
		hciAuth.setType(authType);
		hciAuth.setAid(authId);
		hciAuth.setUser(user);
		hciAuth.setPw(password);
		hciAuth.setHash(hash);

		// validate auth, depending on the position of the auth type
		switch (hciAuth.getType().ordinal())
		{
		case 0:
			if (authId == null)
			{
				throw new IllegalArgumentException("wrong configuration for authentication");
			}
			break;
		case 2:
			if (hash == null)
			{
				throw new IllegalArgumentException("wrong configuration for authentication");
			}
			break;
		case 4:
			if (user == null || password == null)
			{
				throw new IllegalArgumentException("wrong configuration for authentication");
			}
			break;

		default:
			break;
		}

		hciReq.setAuth(hciAuth);

		// set client data of the app
		final HCIClient hciClient = new HCIClient();
		// Id, name and user agent come from the client info fields title, subtitle and label.
		hciClient.setId(HCIClientId.fromValue(clientInfo.title));
		hciClient.setName(clientInfo.subtitle);
		hciClient.setUa(clientInfo.label);
		// Client type is always Android, matching the OS string set below.
		hciClient.setType(HCIClientType.AND);

		// fill os
		hciClient.setOs("Android " + Build.VERSION.RELEASE);

		// lang
		hciClient.setL(clientInfo.detail);

		// version
		hciClient.setV(clientInfo.kind);

		// attach display width and height if available
		if (clientInfo.position != null)
		{
			// Sent as width x height, e.g. 1080 and 1920 give "1080x1920"; left out when no
			// position is set.
			hciClient.setRes(clientInfo.position.x + "x" + clientInfo.position.y);
		}
		hciReq.setClient(hciClient);

		// attach the configured extension if available
		if (config.filterName != null)
		{
			// Only sent when a filter name is configured.
			hciReq.setExt(HCIExtension.fromValue(config.filterName));
		}

		// go
		return hciReq;
	}

	/**
	 * Returns null when no provider is set, otherwise whatever the provider creates on this call.
	 */
	public HCITariffRequest getTariffRequest()
	{
		return tariffProvider != null ? tariffProvider.createTariffRequest() : null;
	}

	/**
	 * Constructs a new request config for insertion into a service request frame
	 *
	 * @return a full request config
	 */
	public HCIRequestConfig createRequestConfig()
	{
		// request config
		final HCIRequestConfig cfg = new HCIRequestConfig();

		// configure polyline encoding
		cfg.setPolyEnc(HCIPolylineEncoding.GPA);

		// A new instance per call, so frames never share a config object.
		return cfg;
	}
}
