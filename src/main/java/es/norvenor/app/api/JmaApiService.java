/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Each method maps one Java
 * call to one request with a fixed verb and relative path, plus header values, path values and an
 * optional body that the configured converter serializes. Retrofit generates the implementation at
 * runtime. Calling a method only builds a Call, and nothing is sent until the caller runs execute
 * or enqueue on it. Six endpoints take no headers, updateIdApp takes four, and every other method
 * takes the same five header strings in the same order; nothing here stores them, so callers
 * supply them on every request.
 */
package es.norvenor.app.api;

import es.norvenor.app.api.requests.AddAdminRequest;
import es.norvenor.app.api.requests.AddCopyRequest;
import es.norvenor.app.api.requests.AddLicenseRequest;
import es.norvenor.app.api.requests.AddMemoryRequest;
import es.norvenor.app.api.requests.AddPermissionRequest;
import es.norvenor.app.api.requests.AddReceiverIDRequest;
import es.norvenor.app.api.requests.CheckUserRegisteredRequest;
import es.norvenor.app.api.requests.DeleteAdminRequest;
import es.norvenor.app.api.requests.DeleteCopyRequest;
import es.norvenor.app.api.requests.DeleteInviteUserRequest;
import es.norvenor.app.api.requests.DeleteMemoryRequest;
import es.norvenor.app.api.requests.EditProfileRequest;
import es.norvenor.app.api.requests.ForgetPasswordRequest;
import es.norvenor.app.api.requests.LoginRequest;
import es.norvenor.app.api.requests.OpenRequest;
import es.norvenor.app.api.requests.RegisterRequest;
import es.norvenor.app.api.requests.SaveFcmTokenRequest;
import es.norvenor.app.api.requests.SendDecryptFramesRequest;
import es.norvenor.app.api.requests.SendUserButtonConfigurationRequest;
import es.norvenor.app.api.requests.SendUserDeviceInfoRequest;
import es.norvenor.app.api.requests.UpdateAdminRequest;
import es.norvenor.app.api.requests.UpdateIdAppRequest;
import es.norvenor.app.api.requests.UpdateLicenseRequest;
import es.norvenor.app.api.requests.UpdateMemoryRequest;
import es.norvenor.app.api.requests.UpdatePhoneNumberRequest;
import es.norvenor.app.api.requests.UpdateRemoteIDRequest;
import es.norvenor.app.api.responses.APIAcceptLicenseResponse;
import es.norvenor.app.api.responses.APIAddAdminResponse;
import es.norvenor.app.api.responses.APIAddCopyResponse;
import es.norvenor.app.api.responses.APIAddLicenseResponse;
import es.norvenor.app.api.responses.APIAddMemoryResponse;
import es.norvenor.app.api.responses.APIAddPermissionResponse;
import es.norvenor.app.api.responses.APICheckLicenseResponse;
import es.norvenor.app.api.responses.APICheckUserRegisteredResponse;
import es.norvenor.app.api.responses.APICountriesResponse;
import es.norvenor.app.api.responses.APIDeleteAdminResponse;
import es.norvenor.app.api.responses.APIDeleteCopyResponse;
import es.norvenor.app.api.responses.APIDeleteInviteUserResponse;
import es.norvenor.app.api.responses.APIEditProfileResponse;
import es.norvenor.app.api.responses.APIForgetPasswordResponse;
import es.norvenor.app.api.responses.APIGetAllDecryptedFramesResponse;
import es.norvenor.app.api.responses.APIGetCopiesResponse;
import es.norvenor.app.api.responses.APIGetDecryptedFramesResponse;
import es.norvenor.app.api.responses.APIGetLastFirmwareVersionResponse;
import es.norvenor.app.api.responses.APIGetLicensesResponse;
import es.norvenor.app.api.responses.APIGetMemoriesResponse;
import es.norvenor.app.api.responses.APIGetRemoteUsersResponse;
import es.norvenor.app.api.responses.APIGetRemotesResponse;
import es.norvenor.app.api.responses.APIGetUserButtonConfigurationResponse;
import es.norvenor.app.api.responses.APIGetUserDataResponse;
import es.norvenor.app.api.responses.APILoginResponse;
import es.norvenor.app.api.responses.APIOpenResponse;
import es.norvenor.app.api.responses.APIPrefixesResponse;
import es.norvenor.app.api.responses.APIRegisterResponse;
import es.norvenor.app.api.responses.APIRejectLicenseResponse;
import es.norvenor.app.api.responses.APIRemoveLicenseResponse;
import es.norvenor.app.api.responses.APISaveFcmTokenResponse;
import es.norvenor.app.api.responses.APISendDecryptFramesResponse;
import es.norvenor.app.api.responses.APISendUserButtonConfigurationResponse;
import es.norvenor.app.api.responses.APIServerTimeResponse;
import es.norvenor.app.api.responses.APIUpdateAdminResponse;
import es.norvenor.app.api.responses.APIUpdateIdAppResponse;
import es.norvenor.app.api.responses.APIUpdateLicenseResponse;
import es.norvenor.app.api.responses.APIUpdatePhoneNumberResponse;
import es.norvenor.app.api.responses.APIUpdateRemoteIdResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Each returned Call can be executed only once, so a retry needs clone(). Many header parameters
 * are plain Strings in a fixed order (lang, authapp, AuthEmail, AuthToken, authidapp). Swapping
 * two arguments at a call site still compiles but sends the values under the wrong header names.
 */
public interface JmaApiService {
    /**
     * Interface fields are implicitly public static final, and this is a compile-time constant,
     * which is what lets it be concatenated inside the annotation values below. It has no leading
     * slash, so paths resolve beneath the base URL's path: with a base URL ending in /x/, login
     * goes to /x/app.php/api/login. A leading slash would instead resolve against the host root.
     */
    String APP_API = "app.php/api/";

    /**
     * This path does not use the APP_API prefix, so the request goes to api/ip directly under the
     * base URL. It takes no headers or body, so it can be called before any credentials exist.
     */
    @GET("api/ip")
    Call<APIServerTimeResponse> getServerTime();

    @POST(APP_API + "login")
    Call<APILoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * Takes no headers, only the serialized RegisterRequest, so it can be called without stored
     * credentials.
     */
    @POST(APP_API + "register")
    Call<APIRegisterResponse> register(@Body RegisterRequest registerRequest);

    /**
     * Takes no auth headers; the body alone identifies what to recover.
     */
    @POST(APP_API + "recoverpsswd")
    Call<APIForgetPasswordResponse> forgetPassword(@Body ForgetPasswordRequest request);

    /**
     * Sends four identity headers and leaves out authidapp, unlike every later authenticated
     * method. Retrofit omits a header whose argument is null rather than sending it empty.
     */
    @POST(APP_API + "users/idApp")
    Call<APIUpdateIdAppResponse> updateIdApp(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Body UpdateIdAppRequest updateIdAppRequest
    );

    /**
     * Uses the full five-header set plus an OpenRequest body; the same header order repeats in
     * every method below that takes headers.
     */
    @POST(APP_API + "open")
    Call<APIOpenResponse> open(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body OpenRequest openRequest);

    /**
     * Call<Void> discards any response body, so the caller can judge the outcome only from the
     * HTTP status, for example through Response.isSuccessful().
     */
    @POST(APP_API + "user/device")
    Call<Void> sendUserDeviceInfo(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body SendUserDeviceInfoRequest sendUserDeviceInfoRequest);

    /**
     * Posts a SaveFcmTokenRequest with the full header set, and the server's reply is parsed into
     * APISaveFcmTokenResponse.
     */
    @POST(APP_API + "users/fcmToken")
    Call<APISaveFcmTokenResponse> saveFcmToken(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body SaveFcmTokenRequest saveFcmTokenRequest);

    /**
     * A GET with headers only; all selection comes from the caller's identity headers, not from
     * any parameter.
     */
    @GET(APP_API + "license/pending")
    Call<APIGetLicensesResponse> getLicenses(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp);

    /**
     * licenseId is URL-encoded and substituted for {licenseId}, and a null value makes Retrofit
     * throw IllegalArgumentException. There is no body parameter, so the id in the path is the
     * only request data.
     */
    @POST(APP_API + "license/{licenseId}/reject")
    Call<APIRejectLicenseResponse> rejectLicense(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Path("licenseId") String licenseId);

    /**
     * Has the same parameter list as rejectLicense and differs only in the final path segment and
     * response type. Calling the wrong one of the two compiles silently.
     */
    @POST(APP_API + "license/{licenseId}/accept")
    Call<APIAcceptLicenseResponse> acceptLicense(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Path("licenseId") String licenseId);

    /**
     * The lang header and the {lang} path placeholder are bound to different arguments. Example:
     * lang "es", firmwareLang "en" and appType "t1" give path
     * app.php/api/lastFirmwareVersion/en/t1 with header lang: es.
     */
    @GET(APP_API + "lastFirmwareVersion/{lang}/{app_type}")
    Call<APIGetLastFirmwareVersionResponse> getLastMBTFirmwareVersion(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Path("lang") String firmwareLang,
            @Path("app_type") String appType);

    /**
     * Takes only the language path segment and returns the same response type as
     * getLastMBTFirmwareVersion, so one parsing routine can handle both replies.
     */
    @GET(APP_API + "lastFirmwareVersionSlim/{lang}")
    Call<APIGetLastFirmwareVersionResponse> getLastSLIMFirmwareVersion(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Path("lang") String firmwareLang);

    /**
     * A header-less GET, callable before login, like getPrefixesList below.
     */
    @GET(APP_API + "countries")
    Call<APICountriesResponse> getCountriesList();

    /**
     * A header-less GET whose response is parsed into APIPrefixesResponse.
     */
    @GET(APP_API + "phonePrefixes")
    Call<APIPrefixesResponse> getPrefixesList();

    /**
     * POST to the bare license path. deleteInviteUser below uses the same path with DELETE, and
     * the verb alone tells the two apart.
     */
    @POST(APP_API + "license")
    Call<APIAddLicenseResponse> addLicense(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body AddLicenseRequest addLicenseRequest);

    @DELETE(APP_API + "license/{licenseId}")
    Call<APIRemoveLicenseResponse> removeLicense(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Path("licenseId") String licenseId);

    /**
     * Posts an UpdatePhoneNumberRequest with the full header set, and the reply is parsed into
     * APIUpdatePhoneNumberResponse.
     */
    @POST(APP_API + "users/phoneNumber")
    Call<APIUpdatePhoneNumberResponse> updateUserPhone(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body UpdatePhoneNumberRequest updatePhoneNumberRequest);

    /**
     * licenseNumber fills {licenseNumber}, URL-encoded; this GET sends no body.
     */
    @GET(APP_API + "checkLicense/{licenseNumber}")
    Call<APICheckLicenseResponse> checkLicense(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Path("licenseNumber") String licenseNumber);

    /**
     * Combines a path value and a body. Retrofit binds each argument by its annotation, so
     * licenseNumber goes into the URL and UpdateLicenseRequest is serialized as the body.
     */
    @POST(APP_API + "updateLicense/{licenseNumber}")
    Call<APIUpdateLicenseResponse> updateLicense(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Path("licenseNumber") String licenseNumber,
            @Body UpdateLicenseRequest updateLicenseRequest);

    /**
     * PATCH on the admin path; addAdmin (POST) and deleteAdmin (DELETE) share this path and are
     * told apart only by verb.
     */
    @PATCH(APP_API + "admin")
    Call<APIUpdateAdminResponse> updateAdmin(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body UpdateAdminRequest updateAdminRequest);

    @HTTP(method = "DELETE", path = APP_API + "admin", hasBody = true)
    Call<APIDeleteAdminResponse> deleteAdmin(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body DeleteAdminRequest deleteAdminRequest);

    /**
     * Posts the EditProfileRequest body with the full five-header set.
     */
    @POST(APP_API + "profile")
    Call<APIEditProfileResponse> editProfile(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body EditProfileRequest editProfileRequest);

    /**
     * A GET with headers only, so the returned user data depends on the identity headers.
     */
    @GET(APP_API + "users")
    Call<APIGetUserDataResponse> getUserData(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp);

    /**
     * POST on the same admin path as updateAdmin and deleteAdmin.
     */
    @POST(APP_API + "admin")
    Call<APIAddAdminResponse> addAdmin(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body AddAdminRequest addAdminRequest);

    /**
     * GET on memories; addMemory and deleteMemory below use the same path with POST and DELETE.
     */
    @GET(APP_API + "memories")
    Call<APIGetMemoriesResponse> getMemories(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp);

    /**
     * Returns APIAddMemoryResponse, the same type as updateMemory, so changing that class changes
     * how both replies are parsed.
     */
    @POST(APP_API + "memories")
    Call<APIAddMemoryResponse> addMemory(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body AddMemoryRequest addMemoryRequest);

    @HTTP(method = "DELETE", path = APP_API + "memories", hasBody = true)
    Call<APIDeleteCopyResponse> deleteMemory(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body DeleteMemoryRequest deleteMemoryRequest);

    /**
     * PUT on a separate position sub-path under memories, carrying an UpdateMemoryRequest body.
     */
    @PUT(APP_API + "memories/position")
    Call<APIAddMemoryResponse> updateMemory(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body UpdateMemoryRequest updateMemoryRequest);

    /**
     * GET on copies with headers only; addCopy and deleteCopy reuse the path with other verbs.
     */
    @GET(APP_API + "copies")
    Call<APIGetCopiesResponse> getCopies(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp);

    /**
     * POST on copies with an AddCopyRequest body.
     */
    @POST(APP_API + "copies")
    Call<APIAddCopyResponse> addCopy(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body AddCopyRequest addCopyRequest);

    @HTTP(method = "DELETE", path = APP_API + "copies", hasBody = true)
    Call<APIDeleteCopyResponse> deleteCopy(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body DeleteCopyRequest deleteCopyRequest);

    /**
     * A plain DELETE with no body and Call<Void>, so success is visible only through the HTTP
     * status code.
     */
    @DELETE(APP_API + "account")
    Call<Void> deleteAccount(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp);

    /**
     * Sends the data to check in a POST body rather than in the URL, together with the full header
     * set.
     */
    @POST(APP_API + "users/registered")
    Call<APICheckUserRegisteredResponse> checkUserRegistered(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body CheckUserRegisteredRequest checkUserRegisteredRequest);

    /**
     * buttonType fills the {type} placeholder, URL-encoded; a null value makes Retrofit throw
     * instead of sending.
     */
    @GET(APP_API + "decryptFrames/{type}")
    Call<APIGetDecryptedFramesResponse> getDecryptedFrames(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Path("type") String buttonType);

    /**
     * A GET with headers only, parsed into APIGetAllDecryptedFramesResponse.
     */
    @GET(APP_API + "allDecryptedFrames")
    Call<APIGetAllDecryptedFramesResponse> getAllDecryptedFrames(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp);

    /**
     * POST on decryptFrames without a path value, unlike getDecryptedFrames, which appends the
     * type.
     */
    @POST(APP_API + "decryptFrames")
    Call<APISendDecryptFramesResponse> sendDecryptFrames(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body SendDecryptFramesRequest sendDecryptFramesRequest);

    /**
     * GET on openButtons; sendUserButtonConfiguration posts to the same path.
     */
    @GET(APP_API + "openButtons")
    Call<APIGetUserButtonConfigurationResponse> getUserButtonsConfiguration(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp);

    /**
     * POST on openButtons with a SendUserButtonConfigurationRequest body.
     */
    @POST(APP_API + "openButtons")
    Call<APISendUserButtonConfigurationResponse> sendUserButtonConfiguration(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body SendUserButtonConfigurationRequest sendUserButtonConfigurationRequest);

    /**
     * Posts an AddPermissionRequest body to remote/permission with the full header set.
     */
    @POST(APP_API + "remote/permission")
    Call<APIAddPermissionResponse> addPermission(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body AddPermissionRequest addPermissionRequest);

    /**
     * Reuses DeleteAdminRequest and APIDeleteAdminResponse, as deleteAdmin and deleteRemote do. A
     * change to either class alters the body or parsing of all three endpoints.
     */
    @HTTP(method = "DELETE", path = APP_API + "remote/licenses", hasBody = true)
    Call<APIDeleteAdminResponse> deleteLicenses(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body DeleteAdminRequest deleteLicenseRequest);

    /**
     * DELETE with a body on the remote path, sharing request and response types with deleteAdmin
     * and deleteLicenses.
     */
    @HTTP(method = "DELETE", path = APP_API + "remote", hasBody = true)
    Call<APIDeleteAdminResponse> deleteRemote(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body DeleteAdminRequest deleteRemoteRequest);

    /**
     * mac is URL-encoded into the {mac} segment before the fixed users segment.
     */
    @GET(APP_API + "remotes/{mac}/users")
    Call<APIGetRemoteUsersResponse> getRemoteUsers(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Path("mac") String mac);

    /**
     * The body is declared before the path argument, but Retrofit binds by annotation, not
     * position. The argument named deviceImei fills the {mac} placeholder.
     */
    @POST(APP_API + "receiver/{mac}/id")
    Call<Void> addReceiverId(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body AddReceiverIDRequest addRemoteIdRequest,
            @Path("mac") String deviceImei
    );

    /**
     * Posts an UpdateRemoteIDRequest to remotes/renew, and the reply is parsed into
     * APIUpdateRemoteIdResponse.
     */
    @POST(APP_API + "remotes/renew")
    Call<APIUpdateRemoteIdResponse> renewRemote(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body UpdateRemoteIDRequest updateRemoteIDRequest);

    /**
     * The v2 segment sits after the APP_API prefix, so the final path is app.php/api/v2/remotes.
     */
    @GET(APP_API + "v2/remotes")
    Call<APIGetRemotesResponse> getRemotes(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp);

    /**
     * Shares the license path with addLicense but sends DELETE with a body, whereas removeLicense
     * targets license/{licenseId} with no body.
     */
    @HTTP(method = "DELETE", path = APP_API + "license", hasBody = true)
    Call<APIDeleteInviteUserResponse> deleteInviteUser(
            @Header("lang") String lang,
            @Header("authapp") String authApp,
            @Header("AuthEmail") String authEmail,
            @Header("AuthToken") String authToken,
            @Header("authidapp") String authIdApp,
            @Body DeleteInviteUserRequest deleteInviteUserRequest);

}
