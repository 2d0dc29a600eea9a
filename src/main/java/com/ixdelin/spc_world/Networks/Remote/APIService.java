/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one server script
 * under "api/" to a typed Call whose reply is parsed either into a Gson JsonObject or into one of
 * the model classes. Retrofit builds the implementation at runtime from the annotations, and
 * callers then execute or enqueue each returned Call. Most methods post form-encoded fields, a few
 * send multipart bodies with a file part, and a few use GET with no body or a single query
 * parameter. Several scripts are reached by more than one method; these differ in their field set
 * or in the type the reply is parsed into.
 */
package com.ixdelin.spc_world.Networks.Remote;

import com.google.gson.JsonObject;
import com.ixdelin.spc_world.Networks.Model.AccountExpenseDataModel;
import com.ixdelin.spc_world.Networks.Model.AccountIncomeDataModel;
import com.ixdelin.spc_world.Networks.Model.AutoClubDataModel;
import com.ixdelin.spc_world.Networks.Model.BloodRequstDataModel;
import com.ixdelin.spc_world.Networks.Model.ContactRestoreDataModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.spc_world.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.spc_world.Networks.Model.EmployeeDataModel;
import com.ixdelin.spc_world.Networks.Model.ForgetPasswordModel;
import com.ixdelin.spc_world.Networks.Model.FreeGameListDataModel;
import com.ixdelin.spc_world.Networks.Model.FundTransferReportDataModel;
import com.ixdelin.spc_world.Networks.Model.GameQuestDataModel;
import com.ixdelin.spc_world.Networks.Model.GenerationDataModel;
import com.ixdelin.spc_world.Networks.Model.GenerationDetailsDataModel;
import com.ixdelin.spc_world.Networks.Model.HomeCategoryModel;
import com.ixdelin.spc_world.Networks.Model.HomeSpecialOfferModel;
import com.ixdelin.spc_world.Networks.Model.InboxDataModel;
import com.ixdelin.spc_world.Networks.Model.IncomeBalaceReportDataModel;
import com.ixdelin.spc_world.Networks.Model.LiveLatLonRequest;
import com.ixdelin.spc_world.Networks.Model.LoginModel;
import com.ixdelin.spc_world.Networks.Model.MailDetailsModel;
import com.ixdelin.spc_world.Networks.Model.MatchingReportDataModel;
import com.ixdelin.spc_world.Networks.Model.MemberAdminDataModel;
import com.ixdelin.spc_world.Networks.Model.OTPMainModel;
import com.ixdelin.spc_world.Networks.Model.NoticeDataModel;
import com.ixdelin.spc_world.Networks.Model.OutboxDataModel;
import com.ixdelin.spc_world.Networks.Model.PIPClubDataModel;
import com.ixdelin.spc_world.Networks.Model.PaymentMethodModel;
import com.ixdelin.spc_world.Networks.Model.ProductListDataModel;
import com.ixdelin.spc_world.Networks.Model.ProductSearchModel;
import com.ixdelin.spc_world.Networks.Model.ProfileInformationModel;
import com.ixdelin.spc_world.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.spc_world.Networks.Model.PurchaseListDataModel;
import com.ixdelin.spc_world.Networks.Model.RePurchaseCommissionDataModel;
import com.ixdelin.spc_world.Networks.Model.SearchModel;
import com.ixdelin.spc_world.Networks.Model.SendToSearchModel;
import com.ixdelin.spc_world.Networks.Model.TSNFCategoryDetailsModel;
import com.ixdelin.spc_world.Networks.Model.TeamInfoDataModel;
import com.ixdelin.spc_world.Networks.Model.TrainingServiceNewsDataModel;
import com.ixdelin.spc_world.Networks.Model.WithdrawReportDataModel;
import com.ixdelin.spc_world.activity.SpecialProduct.data.SpReferModel;
import com.ixdelin.spc_world.activity.WithdrwMethodCall.ModelClass.MethodSelectData;
import com.ixdelin.spc_world.activity.part3.data.JoinProductModel;
import com.ixdelin.spc_world.model.AcceptedWithdrawModel;
import com.ixdelin.spc_world.model.AdModel;
import com.ixdelin.spc_world.model.AgentModel;
import com.ixdelin.spc_world.model.DownloadsModel;
import com.ixdelin.spc_world.model.IncomeDetailsModel;
import com.ixdelin.spc_world.model.InternetPakageModel;
import com.ixdelin.spc_world.model.LoginOtpModel;
import com.ixdelin.spc_world.model.OwnFundInfo;
import com.ixdelin.spc_world.model.ProductAcceptModel;
import com.ixdelin.spc_world.model.ProfessionDetailsModel;
import com.ixdelin.spc_world.model.ProfessionsModel;
import com.ixdelin.spc_world.model.ProfileModel;
import com.ixdelin.spc_world.model.RankDetailsModel;
import com.ixdelin.spc_world.model.RankGalleryModel;
import com.ixdelin.spc_world.model.ReportTrackModel;
import com.ixdelin.spc_world.model.SalesMainModel;
import com.ixdelin.spc_world.model.SpecialNoticeModel;
import com.ixdelin.spc_world.model.TopupRateModel;
import com.ixdelin.spc_world.model.TopupReportModel;
import com.ixdelin.spc_world.model.TopupUserInfo;
import com.ixdelin.spc_world.model.TrackingPeopleModel;
import com.ixdelin.spc_world.model.TrainingReportModel;
import com.ixdelin.spc_world.model.VoucherDetailsModel;
import com.ixdelin.spc_world.model.VoucherModel;
import com.ixdelin.spc_world.model.WithdrawAcceptModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIService {

    /**
     * Server
     * */

    @FormUrlEncoded
    @POST("api/base.php")
    Call<JsonObject> setBaseUrl(@Field("com_code") String comCode);

    /**
     * Customer, Agent, Employee Part
     * */

    @FormUrlEncoded
    @POST("api/get_geo.php")
    Call<JsonObject> getGeoLatLong(@Field("user_name") String userName,
                                   @Field("password") String password,
                                   @Field("category") String category);

    /**
     * Posts two location strings under the keys geo and geodata, with the person identified by
     * whom and whom_id. The parameters gioData and geoLatData map to those keys in that order, so
     * swapping the arguments swaps what is sent. Neither string is parsed or formatted here, and
     * the reply stays an untyped JsonObject.
     */
    @FormUrlEncoded
    @POST("api/geofence.php")
    Call<JsonObject> sendGeoLatLong(@Field("whom") String whom,
                                    @Field("whom_id") String personsId,
                                    @Field("geo") String gioData,
                                    @Field("geodata") String geoLatData);


    /**
     * The reply is parsed straight into LiveLatLonRequest rather than left as JSON. If a reply
     * field's type conflicts with that model, Gson throws and Retrofit reports it through
     * onFailure, not as a Response. The key for is a Java keyword, which is why the parameter is
     * named forwhat; only the annotation string reaches the server.
     */
    @FormUrlEncoded
    @POST("api/live_request.php")
    Call<LiveLatLonRequest> getLiveLatLongListEmployee(@Field("user_name") String userName,
                                                       @Field("password") String password,
                                                       @Field("category") String category,
                                                       @Field("whom") String whom,
                                                       @Field("whom_id") String whomId,
                                                       @Field("for") String forwhat);

    /**
     * Sends five string fields to profession_submit.php. term and geo are forwarded unchanged, so
     * the caller is responsible for formatting the location string.
     */
    @FormUrlEncoded
    @POST("api/profession_submit.php")
    Call<JsonObject> submitProfession( @Field("user_id") String user_id,
                                       @Field("profession") String profession,
                                       @Field("note") String note,
                                       @Field("term") String term,
                                       @Field("geo") String geo);

    /**
     * Takes the same user_id key as getProfessionList plus one profession value, and parses the
     * reply into ProfessionDetailsModel instead of ProfessionsModel.
     */
    @FormUrlEncoded
    @POST("api/professional_list.php")
    Call<ProfessionDetailsModel> getProfessionDetails(@Field("user_id") String user_id,
                                                      @Field("profession") String profession );

    /**
     * Only user_id is posted, and the reply is parsed into ProfessionsModel.
     */
    @FormUrlEncoded
    @POST("api/professions.php")
    Call<ProfessionsModel> getProfessionList(@Field("user_id") String user_id);


    /**
     * Posts user_id and operator and parses the reply into InternetPakageModel. If operator is
     * null, its key is omitted and the body carries user_id alone.
     */
    @FormUrlEncoded
    @POST("api/load_package.php")
    Call<InternetPakageModel> getInternetPakage(@Field("user_id") String user_id,
                                                @Field("operator") String operator);

    /**
     * One of two profile reads. This one sends user_name, password and category and parses into
     * ProfileInformationModel. getProfileInfo sends only user_id to myprofile.php and parses into
     * ProfileModel. The two models are separate classes, so code reading one reply cannot take the
     * other.
     */
    @FormUrlEncoded
    @POST("api/profile.php")
    Call<ProfileInformationModel> getProfileData(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category);

    /**
     * Posts just user_id and parses into ProfileModel.
     */
    @FormUrlEncoded
    @POST("api/myprofile.php")
    Call<ProfileModel> getProfileInfo(@Field("user_id") String user_id);

    /**
     * Multipart body. Each named value must be wrapped in a RequestBody, and the unnamed file
     * parameter must be a MultipartBody.Part that already carries its own form-data name and
     * filename, because Retrofit rejects a name on a MultipartBody.Part parameter. Parts are
     * written in parameter order, so the file sits between password and category.
     */
    @Multipart
    @POST("api/profile_update.php")
    Call<JsonObject> uploadProfileImage(@Part("user_name") RequestBody user_name,
                                        @Part("password") RequestBody password,
                                        @Part MultipartBody.Part file,
                                        @Part("category") RequestBody category);

    /**
     * Sends the credential triple with an amount and a device_id. The amount is a plain string
     * with no numeric check in this layer. submitAgentWonTransfer posts to a different script and
     * leaves out device_id.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer.php")
    Call<JsonObject> submitWonTransfer(@Field("user_name") String userName,
                                       @Field("password") String password,
                                       @Field("category") String category,
                                       @Field("amount") String amount,
                                       @Field("device_id") String device_id);

    /**
     * Same four keys as submitWonTransfer without device_id, sent to own_fund_transfer2.php.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer2.php")
    Call<JsonObject> submitAgentWonTransfer(@Field("user_name") String userName,
                                            @Field("password") String password,
                                            @Field("category") String category,
                                            @Field("amount") String amount);

    /**
     * Agent's transfer from earnings to the C-wallet, as a registration point ("0") or a
     * purchase point ("1").
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer3.php")
    Call<JsonObject> submitAgentWonTransfer3(@Field("user_name") String userName,
                                             @Field("password") String password,
                                             @Field("category") String category,
                                             @Field("send_type") String sendType,
                                             @Field("amount") String amount);

    /**
     * Posts eight form fields. withdraw_charge, amount and payment_charge are all strings, so any
     * arithmetic between them, such as adding charges to an amount, has to be done before the
     * call. The parameter pamentId is sent under the key payment_id.
     */
    @FormUrlEncoded
    @POST("api/withdraw.php")
    Call<JsonObject> submitWithdraw(@Field("user_name") String userName,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("payment_id") String pamentId,
                                    @Field("withdraw_charge") String withdraw_charge,
                                    @Field("amount") String amount,
                                    @Field("payment_charge") String payment_charge,
                                    @Field("device_id") String device_id);

    /**
     * Form-encoded twin of submitAgentWithdrawWithNid; both post to agent_withdraw.php with the
     * same ten keys. Here image is a plain string field, so no file bytes travel with this
     * request. Keys are sent exactly as the annotations spell them, so renaming a parameter
     * changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw.php")
    Call<JsonObject> submitAgentWithdraw(@Field("user_name") String userName,
                                         @Field("password") String password,
                                         @Field("image") String image,
                                         @Field("category") String category,
                                         @Field("payment_id") String pamentId,
                                         @Field("withdraw_charge") String withdraw_charge,
                                         @Field("amount") String amount,
                                         @Field("payment_charge") String  payment_charge,
                                         @Field("agent") String  agent,
                                         @Field("geo") String  geo
                                         );

    /**
     * Multipart twin of submitAgentWithdraw. Each text value must be a RequestBody, and the file
     * goes in as a MultipartBody.Part that already has its name. A null file argument is skipped,
     * which leaves a multipart body with text parts only.
     */
    @Multipart
    @POST("api/agent_withdraw.php")
    Call<JsonObject> submitAgentWithdrawWithNid(@Part("user_name") RequestBody userName,
                                                @Part("password") RequestBody password,
                                                @Part MultipartBody.Part file,
                                                @Part("category") RequestBody category,
                                                @Part("payment_id") RequestBody pamentId,
                                                @Part("withdraw_charge") RequestBody withdraw_charge,
                                                @Part("amount") RequestBody amount,
                                                @Part("payment_charge") RequestBody  payment_charge,
                                                @Part("agent") RequestBody  agent,
                                                @Part("geo") RequestBody geo);

    /**
     * Overload that posts only user_id to load_permission.php. The two-argument overload hits the
     * same script with category added, and both parse into TopupUserInfo. Java chooses the
     * overload by argument count. A call with a null category still picks the two-argument form,
     * but then sends the same body as this one, because null fields are dropped.
     */
    @FormUrlEncoded
    @POST("api/load_permission.php")
    Call<TopupUserInfo> getTopupInfo(@Field("user_id") String userid);
    /**
     * Same script and model as the one-argument overload, with the category key added after
     * user_id.
     */
    @FormUrlEncoded
    @POST("api/load_permission.php")
    Call<TopupUserInfo> getTopupInfo(@Field("user_id") String userid,
                                     @Field("category") String category);

    /**
     * Same two keys and model as getTopupInfo(userid, category), but posted to
     * load_permission2.php.
     */
    @FormUrlEncoded
    @POST("api/load_permission2.php")
    Call<TopupUserInfo> getTopupInfo2(@Field("user_id") String userid,
                                      @Field("category") String category);

    /**
     * The parameter named userid is sent under the key member_id, not user_id. The reply is an
     * untyped JsonObject.
     */
    @FormUrlEncoded
    @POST("api/withdraw_info.php")
    Call<JsonObject> getWithdrawInfo(@Field("member_id") String userid);

    /**
     * The member's C-wallet balance and the transfer rules (otp, permission, minimum, charge).
     */
    @FormUrlEncoded
    @POST("api/cwallet_transfer_info.php")
    Call<JsonObject> getCwalletTransferInfo(@Field("member_id") String userid);

    /**
     * Posts to fund_transfer_info1.php, a separate script from getFundTransferInfo's
     * fund_transfer_info.php, and adds a receiver key. The reply parses into SendToSearchModel.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info1.php")
    Call<SendToSearchModel> getSendToList(@Field("member_id") String userid,
                                          @Field("type") String type,
                                          @Field("receiver") String receiver);

    /**
     * GET with no parameters, so the request has neither a body nor a query string. The reply is
     * untyped JSON.
     */
    @GET("api/menu.php")
    Call<JsonObject> getMenuData();

    /**
     * Parameterless GET like getMenuData, with the reply left as a JsonObject.
     */
    @GET("api/institute.php")
    Call<JsonObject> getConpanyInfo();

    /**
     * Posts user_id to special-notice.php and parses the reply into SpecialNoticeModel. This
     * script name is hyphenated, unlike the underscored names elsewhere.
     */
    @FormUrlEncoded
    @POST("api/special-notice.php")
    Call<SpecialNoticeModel> getSpecialNotice(@Field("user_id") String userid);

    /**
     * user_id is the only field, and the reply is left as a JsonObject.
     */
    @FormUrlEncoded
    @POST("api/welcome_speech.php")
    Call<JsonObject> getTextToSpeech(@Field("user_id") String userid);

    /**
     * This method and getAgentOwnFundInfo both parse into OwnFundInfo and differ only in the
     * script, so a change to OwnFundInfo affects both calls.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer_info.php")
    Call<OwnFundInfo> getOwnFundInfo(@Field("user_id") String userid);

    /**
     * Same key and model as getOwnFundInfo, posted to own_fund_transfer_info2.php.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer_info2.php")
    Call<OwnFundInfo> getAgentOwnFundInfo(@Field("user_id") String userid);

    /**
     * Posts the credential triple that many calls below repeat (user_name, password, category),
     * together with geo and device_id, and parses the reply into LoginModel.
     */
    @FormUrlEncoded
    @POST("api/login.php")
    Call<LoginModel> getLoginData(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category
            , @Field("geo") String geo
            , @Field("device_id") String device_id);


    /**
     * Sends user_name and mobile. The reply parses into LoginOtpModel from the model package,
     * which is a different class from the OTPMainModel used by getOTPCode.
     */
    @FormUrlEncoded
    @POST("api/login_otp.php")
    Call<LoginOtpModel> getOtpData(@Field("user_name") String username
            , @Field("mobile") String mobile);

    /**
     * Asks the server for a one-time code of the given type for the member (type "1" is used
     * before a transfer or withdraw).
     */
    @FormUrlEncoded
    @POST("api/otp_code.php")
    Call<OTPMainModel> getOTPCode(@Field("user_id") String userId,
                                  @Field("type") String type);

    /**
     * First of three calls (notice, inbox, outbox) that share the keys user_name, password,
     * category and limit. They differ only in the script and the reply model. The limit is sent
     * exactly as the caller gives it.
     */
    @FormUrlEncoded
    @POST("api/notice.php")
    Call<NoticeDataModel> getNoticeData(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category
            , @Field("limit") String limit);

    /**
     * Same four keys as getNoticeData, posted to inbox.php and parsed into InboxDataModel.
     */
    @FormUrlEncoded
    @POST("api/inbox.php")
    Call<InboxDataModel> getInboxData(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category
            , @Field("limit") String limit);

    /**
     * Same four keys as getNoticeData, posted to outbox.php and parsed into OutboxDataModel.
     */
    @FormUrlEncoded
    @POST("api/outbox.php")
    Call<OutboxDataModel> getOutboxData(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category
            , @Field("limit") String limit);

    /**
     * Identifies one message by message_id plus a type value, and returns untyped JSON.
     * getDetailsMail instead sends the key mail_id and parses into MailDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/read.php")
    Call<JsonObject> getReadMailData(@Field("user_name") String username,
                                     @Field("password") String password,
                                     @Field("category") String category,
                                     @Field("message_id") String message_id,
                                     @Field("type") String type);

    /**
     * Despite its get prefix, this posts a whole message. receiver_id and receiver_category pick
     * the recipient, and subject and message carry the text. Form encoding percent-escapes
     * reserved characters, so a message containing '&' or '=' reaches the server as one value.
     */
    @FormUrlEncoded
    @POST("api/mail.php")
    Call<JsonObject> getMailSendData(@Field("user_name") String username,
                                     @Field("password") String password,
                                     @Field("category") String category,
                                     @Field("receiver_id") String rec_id,
                                     @Field("receiver_category") String rec_category,
                                     @Field("subject") String subject,
                                     @Field("message") String message);

    /**
     * Sends user_id and password, with no category, and returns untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/construction.php")
    Call<JsonObject> getMaintenanceStatus(@Field("user_id") String user_id
            , @Field("password") String password);

    /**
     * One of two calls to voucher_report.php. This one sends only voucher and parses into
     * PurchaseDetailsModel. getVoucherDetails adds user_id and parses into VoucherDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/voucher_report.php")
    Call<PurchaseDetailsModel> getVoucherReport(@Field("voucher") String vaoucher);

    /**
     * Adds user_id ahead of voucher and parses into VoucherDetailsModel; the parameter vaoucher is
     * sent as voucher.
     */
    @FormUrlEncoded
    @POST("api/voucher_report.php")
    Call<VoucherDetailsModel> getVoucherDetails(@Field("user_id") String user_id,
                                                @Field("voucher") String vaoucher);

    /**
     * Each of ids, quantitys and prices is a single String field, so any list of items has to be
     * packed into those strings by the caller. This layer does no joining and no length check.
     */
    @FormUrlEncoded
    @POST("api/order_submit.php")
    Call<JsonObject> placeOrder(@Field("user_name") String user_name,
                                @Field("category") String category,
                                @Field("ids") String ids,
                                @Field("quantitys") String quantitys,
                                @Field("prices") String prices);

    /**
     * purchase_list.php is reached by two methods with different keys. This one sends user_id,
     * month, year and limit and parses into VoucherModel. getPurchaseList sends user_name,
     * category and limit and parses into PurchaseListDataModel.
     */
    @FormUrlEncoded
    @POST("api/purchase_list.php")
    Call<VoucherModel> getVoucherList(@Field("user_id") String user_id,
                                      @Field("month") String month,
                                      @Field("year") String year,
                                      @Field("limit") String limit);

    /**
     * Three keys, no password, parsed into PurchaseListDataModel.
     */
    @FormUrlEncoded
    @POST("api/purchase_list.php")
    Call<PurchaseListDataModel> getPurchaseList(@Field("user_name") String username
            , @Field("category") String category
            , @Field("limit") String limit);

    /**
     * Same key set as getPurchaseList, sent to product_list.php and parsed into
     * ProductListDataModel.
     */
    @FormUrlEncoded
    @POST("api/product_list.php")
    Call<ProductListDataModel> getProductList(@Field("user_name") String username
            , @Field("category") String category
            , @Field("limit") String limit);

    /**
     * First of three list calls (accept, delivered, status) that all post user_id, limit and
     * search and all parse into ProductAcceptModel, so changing that model affects all three. A
     * null search is omitted from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/product_accept.php")
    Call<ProductAcceptModel> getProductToAcceptList(@Field("user_id") String user_id
            , @Field("limit") String limit
            , @Field("search") String search);

    /**
     * Same keys and model as getProductToAcceptList, posted to product_delivered.php.
     */
    @FormUrlEncoded
    @POST("api/product_delivered.php")
    Call<ProductAcceptModel> getDeliveredProducts(@Field("user_id") String user_id
            , @Field("limit") String limit
            , @Field("search") String search);

    /**
     * Acts on one voucher, sending a signal value that is forwarded as given. The reply is untyped
     * JSON.
     */
    @FormUrlEncoded
    @POST("api/agent_product_action.php")
    Call<JsonObject> productSubmit(@Field("user_id") String user_id
            , @Field("voucher") String voucher
            , @Field("signal") String signal);

    /**
     * Same keys and model as getProductToAcceptList, posted to agent_product_status.php.
     */
    @FormUrlEncoded
    @POST("api/agent_product_status.php")
    Call<ProductAcceptModel> getProductsStatus(@Field("user_id") String user_id
            ,@Field("limit") String limit
            ,@Field("search") String search
     );

    /**
     * Uses the credential triple plus limit, like the notice and inbox calls, and parses into
     * MatchingReportDataModel.
     */
    @FormUrlEncoded
    @POST("api/matching_list.php")
    Call<MatchingReportDataModel> getMatchingList(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category
            , @Field("limit") String limit);

    /**
     * Same four keys, posted to repurchase_income.php and parsed into
     * RePurchaseCommissionDataModel.
     */
    @FormUrlEncoded
    @POST("api/repurchase_income.php")
    Call<RePurchaseCommissionDataModel> getRepurchaseCommisionList(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category
            , @Field("limit") String limit);

    /**
     * Form-encoded twin of submitFundTransferWithImage. Both post to fund_transfer.php with the
     * same eleven keys in the same order, but here image is a string field, so no file bytes are
     * sent. The key commend is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer.php")
    Call<JsonObject> submitFundTransfer(@Field("user_name") String username,
                                        @Field("password") String password,
                                        @Field("image") String image,
                                        @Field("category") String category,
                                        @Field("type") String type,
                                        @Field("receiver_id") String receiver_id,
                                        @Field("amount") String amount,
                                        @Field("payment_charge") String payment_charge,
                                        @Field("commend") String commend,
                                        @Field("geo") String geo,
                                        @Field("device_id") String device_id);

    /**
     * Sends C-wallet money to another member.
     */
    @FormUrlEncoded
    @POST("api/cwallet_transfer.php")
    Call<JsonObject> submitCwalletTransfer(@Field("user_name") String username,
                                           @Field("password") String password,
                                           @Field("receiver_id") String receiver_id,
                                           @Field("amount") String amount,
                                           @Field("payment_charge") String payment_charge,
                                           @Field("geo") String geo);


    /**
     * Multipart twin of submitFundTransfer, with the file part in place of the image field. Each
     * text value must be a RequestBody, and each part takes its content type from that body's
     * media type.
     */
    @Multipart
    @POST("api/fund_transfer.php")
    Call<JsonObject> submitFundTransferWithImage(@Part("user_name") RequestBody user_name,
                                                 @Part("password") RequestBody password,
                                                 @Part MultipartBody.Part file,
                                                 @Part("category") RequestBody category,
                                                 @Part("type") RequestBody type,
                                                 @Part("receiver_id") RequestBody receiver_id,
                                                 @Part("amount") RequestBody amount,
                                                 @Part("payment_charge") RequestBody payment_charge,
                                                 @Part("commend") RequestBody commend,
                                                 @Part("geo") RequestBody geo,
                                                 @Part("device_id") RequestBody device_id);

    /**
     * Sends user_id and product and returns untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/migration.php")
    Call<JsonObject> submitMigration(@Field("user_id") String user_id,
                                     @Field("product") String product);

    /**
     * The parameter fb is sent under the key facebook, next to user_id.
     */
    @FormUrlEncoded
    @POST("api/facebook_update.php")
    Call<JsonObject> submitFb(@Field("user_id") String userId,
                              @Field("facebook") String fb);

    /**
     * Posts eight string fields, among them amount, operator, category and country. The amount is
     * neither parsed nor validated in this layer.
     */
    @FormUrlEncoded
    @POST("api/load_request.php")
    Call<JsonObject> submitFlaxiload(@Field("user_id") String user_id,
                                     @Field("password") String password,
                                     @Field("number") String number,
                                     @Field("amount") String amount,
                                     @Field("type") String type,
                                     @Field("operator") String operator,
                                     @Field("category") String category,
                                     @Field("country") String country);


    /**
     * Posts eleven fields to load_request2.php. Compared with load_request.php, it adds name,
     * bank, branch and account and leaves out category.
     */
    @FormUrlEncoded
    @POST("api/load_request2.php")
    Call<JsonObject> submitBankingOtherCountry(@Field("user_id") String user_id,
                                                     @Field("name") String name,
                                                     @Field("bank") String bank,
                                                     @Field("branch") String branch,
                                                     @Field("password") String password,
                                                     @Field("number") String number,
                                                     @Field("amount") String amount,
                                                     @Field("type") String type,
                                                     @Field("operator") String operator,
                                                     @Field("account") String account,
                                                     @Field("country") String country);




    /**
     * Takes member_id and a type. The type is forwarded unchanged and selects nothing in this
     * layer. The reply is untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info.php")
    Call<JsonObject> getFundTransferInfo(@Field("member_id") String member_id,
                                         @Field("type") String type);

    /**
     * Parameterless GET to fund_transfer_method2.php; getFundTransferMethods reads
     * fund_transfer_method.php. Both replies stay untyped.
     */
    @GET("api/fund_transfer_method2.php")
    Call<JsonObject> getFundTransferMethods2();

    /**
     * Parameterless GET returning untyped JSON.
     */
    @GET("api/fund_transfer_method.php")
    Call<JsonObject> getFundTransferMethods();

    /**
     * The accounts group each takes one id field: accounts and accounts2, accounts_expense and
     * accounts_expense2, accounts_income and accounts_income2. Both scripts of each pair parse
     * into the same model, so IncomeBalaceReportDataModel here has to fit the replies of
     * accounts.php and accounts2.php.
     */
    @FormUrlEncoded
    @POST("api/accounts.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus(@Field("id") String id);

    /**
     * Same id key and model as getIncomeStatus, posted to accounts2.php.
     */
    @FormUrlEncoded
    @POST("api/accounts2.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus2(@Field("id") String id);

    /**
     * Single id field; parses into AccountExpenseDataModel, which is shared with
     * getExpenseBalanceReportStatus2.
     */
    @FormUrlEncoded
    @POST("api/accounts_expense.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus(@Field("id") String id);

    /**
     * Same key and model as getExpenseBalanceReportStatus, posted to accounts_expense2.php.
     */
    @FormUrlEncoded
    @POST("api/accounts_expense2.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus2(@Field("id") String id);

    /**
     * Single id field; parses into AccountIncomeDataModel, which is shared with
     * getIncomeBalanceReportStatus.
     */
    @FormUrlEncoded
    @POST("api/accounts_income2.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus2(@Field("id") String id);

    /**
     * Same key and model as getIncomeBalanceReportStatus2, posted to accounts_income.php.
     */
    @FormUrlEncoded
    @POST("api/accounts_income.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus(@Field("id") String id);

    /**
     * Sends a title value together with user_id and limit, and parses into IncomeDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/report.php")
    Call<IncomeDetailsModel> getIncomeDetails(@Field("user_id") String user_id,
                                              @Field("title") String title,
                                              @Field("limit") String limit);

    /**
     * Sends the keys serial, member_id and limit. The reply parses into
     * GenerationDetailsDataModel, a different class from getGeneration's GenerationDataModel.
     */
    @FormUrlEncoded
    @POST("api/generation_details.php")
    Call<GenerationDetailsDataModel> getGenerationDetailsList(@Field("serial") String serial,
                                                              @Field("member_id") String member_id,
                                                              @Field("limit") String limit);

    /**
     * Single id field; parses into GenerationDataModel.
     */
    @FormUrlEncoded
    @POST("api/generation.php")
    Call<GenerationDataModel> getGeneration(@Field("id") String id);

    /**
     * Single id field; parses into TeamInfoDataModel.
     */
    @FormUrlEncoded
    @POST("api/team_info.php")
    Call<TeamInfoDataModel> getTeamInfoData(@Field("id") String id);

    /**
     * Posts user_id and id to uni_tree.php. getUniTree2 sends the same two keys to uni_tree2.php,
     * and both parse into SalesMainModel.
     */
    @FormUrlEncoded
    @POST("api/uni_tree.php")
    Call<SalesMainModel> getSalesReport(@Field("user_id") String user_id,
                                        @Field("id") String id);

    /**
     * Same keys and model as getSalesReport, posted to uni_tree2.php.
     */
    @FormUrlEncoded
    @POST("api/uni_tree2.php")
    Call<SalesMainModel> getUniTree2(@Field("user_id") String user_id,
                                        @Field("id") String id);


    /**
     * Sends the keys user_id, limit and type. The parameter order here puts limit before type, the
     * reverse of the three-argument getTopupReport.
     */
    @FormUrlEncoded
    @POST("api/transfer_report.php")
    Call<FundTransferReportDataModel> getFundTransferReport(@Field("user_id") String user_id,
                                                            @Field("limit") String limit,
                                                            @Field("type") String type);

    /**
     * Credential triple plus limit, parsed into WithdrawReportDataModel.
     */
    @FormUrlEncoded
    @POST("api/withdraw_report.php")
    Call<WithdrawReportDataModel> getWithdrawReport(@Field("user_name") String username,
                                                    @Field("password") String password,
                                                    @Field("category") String category,
                                                    @Field("limit") String limit);

    /**
     * check.php is shared by three methods that each send one flag key plus user: user_check here,
     * refer_check in getRefferelID and placement_hand in getPlacementHand. Their request bodies
     * differ only in the name of the first key.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> checkExistinigUser(@Field("user_check") String user_check,
                                        @Field("user") String user);

    /**
     * Sends refer_check and user to check.php, returning untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getRefferelID(@Field("refer_check") String refer_check,
                                   @Field("user") String user);

    /**
     * Sends placement_hand and user to check.php, returning untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getPlacementHand(@Field("placement_hand") String placement_hand,
                                      @Field("user") String user);

    /**
     * Posts type and euser. These two keys are also the last two keys of both join.php submissions
     * below.
     */
    @FormUrlEncoded
    @POST("api/join_form.php")
    Call<JsonObject> getJoiningFormFields(@Field("type") String type,
                                          @Field("euser") String euser);

    /**
     * The special-product packages of one company type.
     */
    @FormUrlEncoded
    @POST("api/join_special.php")
    Call<JoinProductModel> getJoiningSpecial(@Field("user_id") String user_id,
                                             @Field("company_type") String company_type);

    /**
     * The members this member referred through special products.
     */
    @FormUrlEncoded
    @POST("api/join_special_refer.php")
    Call<SpReferModel> getSpReferList(@Field("user_id") String user_id);

    /**
     * Parameterless GET parsed into RankGalleryModel. getRankDetails posts to rank_gallerys.php,
     * spelled with a trailing s.
     */
    @GET("api/rank_gallery.php")
    Call<RankGalleryModel> getRankGalleryList();

    /**
     * Sends a rank and a limit and parses into RankDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/rank_gallerys.php")
    Call<RankDetailsModel> getRankDetails(@Field("rank") String rank,
                                          @Field("limit") String limit);

    /**
     * Only a limit is sent, with no user key, and the reply parses into TrackingPeopleModel.
     */
    @FormUrlEncoded
    @POST("api/track_list.php")
    Call<TrackingPeopleModel> getTrackList(@Field("limit") String limit);

    /**
     * The key Trn_Id is sent with that exact casing, next to user_id. The reply parses into
     * ReportTrackModel.
     */
    @FormUrlEncoded
    @POST("api/track_id.php")
    Call<ReportTrackModel> getReportDetails(@Field("user_id") String user_id,
                                            @Field("Trn_Id") String Trn_Id);

    /**
     * Sends limit and branch and parses into DownloadsModel.
     */
    @FormUrlEncoded
    @POST("api/video.php")
    Call<DownloadsModel> getVideos(@Field("limit") String limit,
                                   @Field("branch") String branch);

    /**
     * Three tree scripts (trees2, trees and tree) take the same id and user_id keys and return
     * untyped JSON, so callers read whatever structure each script sends. In all three, id comes
     * before user_id.
     */
    @FormUrlEncoded
    @POST("api/trees2.php")
    Call<JsonObject> getTreesData2(@Field("id") String id,
                                  @Field("user_id") String user_id);

    /**
     * Same keys as getTreesData2, posted to trees.php.
     */
    @FormUrlEncoded
    @POST("api/trees.php")
    Call<JsonObject> getTreesData(@Field("id") String id,
                                  @Field("user_id") String user_id);

    /**
     * Same keys as getTreesData2, posted to tree.php.
     */
    @FormUrlEncoded
    @POST("api/tree.php")
    Call<JsonObject> getTreeData(@Field("id") String id,
                                  @Field("user_id") String user_id);

    /**
     * Sends the credential triple followed by old_password, new_password and again_password.
     * Whether the new and repeated values match is not checked in this layer.
     */
    @FormUrlEncoded
    @POST("api/password.php")
    Call<JsonObject> changePassword(@Field("user_name") String userName,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("old_password") String old_password,
                                    @Field("new_password") String new_password,
                                    @Field("again_password") String again_password);

    /**
     * Only a limit is sent; the reply is untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/trainer_list.php")
    Call<JsonObject> getTrainerList(@Field("limit") String limit);

    /**
     * Posts thirteen string fields: the trainer, charge, duration, venue, seat and target_date,
     * plus the division, district and thana. Dates and counts are sent in whatever format the
     * caller builds.
     */
    @FormUrlEncoded
    @POST("api/trainer_apply.php")
    Call<JsonObject> submitTrainerRequest(@Field("user_id") String user_id,
                                          @Field("training_category") String training_category,
                                          @Field("title") String title,
                                          @Field("details") String details,
                                          @Field("trainer") String trainer,
                                          @Field("charge") String charge,
                                          @Field("duration") String duration,
                                          @Field("venue") String venue,
                                          @Field("seat") String seat,
                                          @Field("target_date") String target_date,
                                          @Field("division") String division,
                                          @Field("district") String district,
                                          @Field("thana") String thana);

    /**
     * Sends user_id and limit and parses into TrainingReportModel.
     */
    @FormUrlEncoded
    @POST("api/training_report.php")
    Call<TrainingReportModel> getTrainingReports(@Field("user_id") String user_id,
                                                 @Field("limit") String limit);

    /**
     * Posts type and limit to training_service_category.php and parses into
     * TrainingServiceNewsDataModel. getTSNFCategoryDetails adds a category and posts to
     * training_service.php.
     */
    @FormUrlEncoded
    @POST("api/training_service_category.php")
    Call<TrainingServiceNewsDataModel> getTrainingServiceNews(@Field("type") String type,
                                                              @Field("limit") String limit);

    /**
     * Sends type, category and limit and parses into TSNFCategoryDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/training_service.php")
    Call<TSNFCategoryDetailsModel> getTSNFCategoryDetails(@Field("type") String type,
                                                          @Field("category") String category,
                                                          @Field("limit") String limit);

    /**
     * The company's services: {error, error_report, services: [ServiceList]}.
     */
    @FormUrlEncoded
    @POST("api/services.php")
    Call<JsonObject> getServiceList(@Field("user_id") String user_id);

    /**
     * Posts ten string fields, with service_id listed first and ahead of user_id. The reply is
     * untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/apply.php")
    Call<JsonObject> submitFranchiseApplication(@Field("service_id") String service_id,
                                                @Field("user_id") String user_id,
                                                @Field("type") String type,
                                                @Field("division") String division,
                                                @Field("district") String district,
                                                @Field("thana") String thana,
                                                @Field("name") String name,
                                                @Field("address") String address,
                                                @Field("license") String license,
                                                @Field("category") String category);

    /**
     * teacher_list.php backs two methods with identical keys, user_id and category. This one
     * parses into EmployeeDataModel and getAdminList into MemberAdminDataModel. The parse type is
     * fixed by which method is called, not by the category value.
     */
    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<EmployeeDataModel> getAllEmployeeList(@Field("user_id") String user_id,
                                               @Field("category") String category);

    /**
     * Same keys and script as getAllEmployeeList, parsed into MemberAdminDataModel.
     */
    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<MemberAdminDataModel> getAdminList(@Field("user_id") String user_id,
                                            @Field("category") String category);

    /**
     * rbp_list.php serves four lookups, each marked by a check key: country_check, division_check,
     * district_check or thana_check. Each deeper level adds its parent IDs. Keys are
     * case-sensitive in the body, so Country_ID is not the same as country_id.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDivisionList(@Field("division_check") String division_check,
                                           @Field("Country_ID") String Country_ID);

    /**
     * Sends district_check with Division_ID and Country_ID, in that order.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDistrictList(@Field("district_check") String district_check,
                                     @Field("Division_ID") String Division_ID,
                                     @Field("Country_ID") String Country_ID);

    /**
     * The deepest lookup: thana_check with District_ID, Division_ID and Country_ID.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getThanaList(@Field("thana_check") String thana_check,
                                 @Field("District_ID") String District_ID,
                                 @Field("Division_ID") String Division_ID,
                                 @Field("Country_ID") String Country_ID);

    /**
     * Top-level lookup that sends only country_check.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getCountryList(@Field("country_check") String country_check);

    /**
     * Credential triple plus mail_id, parsed into MailDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/mail_details.php")
    Call<MailDetailsModel> getDetailsMail(@Field("user_name") String user_name,
                                          @Field("password") String password,
                                          @Field("category") String category,
                                          @Field("mail_id") String mail_id);

    /**
     * Sends user_id, country, operator and amount and parses into TopupRateModel. The amount is a
     * string, so any rounding or formatting happens before the call.
     */
    @FormUrlEncoded
    @POST("api/load_rate.php")
    Call<TopupRateModel> getLoadRate(@Field("user_id") String user_id,
                                     @Field("country") String country,
                                     @Field("operator") String operator,
                                     @Field("amount") String amount);

    /**
     * Two overloads of getTopupReport reach load_report.php. This one sends user_id and limit, and
     * the next adds type. Passing null as type to the three-argument version drops the type key
     * and produces the same body as this one.
     */
    @FormUrlEncoded
    @POST("api/load_report.php")
    Call<TopupReportModel> getTopupReport(@Field("user_id") String user_id,
                                          @Field("limit") String limit);

    /**
     * Arguments are in the order user_id, type, limit. Swapping type and limit still compiles but
     * sends each value under the other key.
     */
    @FormUrlEncoded
    @POST("api/load_report.php")
    Call<TopupReportModel> getTopupReport(@Field("user_id") String user_id,
                                          @Field("type") String type,
                                          @Field("limit") String limit);

    /**
     * Sends user_id and limit and parses into FreeGameListDataModel.
     */
    @FormUrlEncoded
    @POST("api/game_selection.php")
    Call<FreeGameListDataModel> getFreeGameList(@Field("user_id") String user_id,
                                          @Field("limit") String limit);

    /**
     * Single game_id field; parses into GameQuestDataModel.
     */
    @FormUrlEncoded
    @POST("api/game_list.php")
    Call<GameQuestDataModel> getFreeGameQuestions(@Field("game_id") String game_id);


    /**
     * name, mobile and email are each one string, so a request carries one set of contact values.
     * Backing up several contacts takes several Calls. The url value is forwarded as given.
     */
    @FormUrlEncoded
    @POST("api/mobile_number_upload.php")
    Call<JsonObject> backupContacts(@Field("user_name") String username,
                                    @Field("category") String category,
                                    @Field("name") String con_name,
                                    @Field("mobile") String mobile_number,
                                    @Field("email") String email,
                                    @Field("url") String url);

    /**
     * mobile_number_download.php is reached by two methods with the same four keys. This one
     * parses into ContactRestoreDataModel, and restoreAllContacts returns untyped JSON.
     * last_number is sent as given.
     */
    @FormUrlEncoded
    @POST("api/mobile_number_download.php")
    Call<ContactRestoreDataModel> restoreContactList(@Field("user_name") String username,
                                                     @Field("category") String category,
                                                     @Field("last_number") String last_number,
                                                     @Field("url") String url);

    /**
     * Same keys and script as restoreContactList, with the reply left as a JsonObject.
     */
    @FormUrlEncoded
    @POST("api/mobile_number_download.php")
    Call<JsonObject> restoreAllContacts(@Field("user_name") String username,
                                           @Field("category") String category,
                                           @Field("last_number") String last_number,
                                           @Field("url") String url);
    /**
     * Credential triple plus limit, parsed into PIPClubDataModel.
     */
    @FormUrlEncoded
    @POST("api/pip_club.php")
    Call<PIPClubDataModel> getPIPClubReportList(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category
            , @Field("limit") String limit
    );
    /**
     * Credential triple plus limit, parsed into AutoClubDataModel.
     */
    @FormUrlEncoded
    @POST("api/auto_club.php")
    Call<AutoClubDataModel> getAutoClubBonusList(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category
            , @Field("limit") String limit
    );

    /**
     * online_payment.php is read by three methods that all post only member_id. This one parses
     * the reply into PaymentMethodModel, getPaymentMethod keeps it as a raw JsonObject, and
     * getbtnPaymentMethod parses it into MethodSelectData. A change in the reply format affects
     * all three.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<PaymentMethodModel> getPaymentMethodList(@Field("member_id") String user_id );

    /**
     * Same script and key as getPaymentMethodList, with the reply left untyped.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<JsonObject> getPaymentMethod(@Field("member_id") String user_id );

    /**
     * The member's payment methods, read as the method picker's list.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<MethodSelectData> getbtnPaymentMethod(@Field("member_id") String user_id);

    /**
     * Credential triple plus id, account_name, bank and account_number; the reply is untyped.
     */
    @FormUrlEncoded
    @POST("api/online_payment_submit.php")
    Call<JsonObject> submitOnlinePayment(@Field("user_name") String username
            , @Field("password") String password
            , @Field("category") String category
            , @Field("id") String id
            , @Field("account_name") String account_name
            , @Field("bank") String bank
            , @Field("account_number") String account_number);

    /**
     * Sends user_name, category and a blood value, and returns untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/blood.php")
    Call<JsonObject> submitBloodRequest(@Field("user_name") String username
            , @Field("category") String category
            , @Field("blood") String blood);

    /**
     * Sends both user_id and user_name, plus category. The parameter called name is sent under the
     * key user_name.
     */
    @FormUrlEncoded
    @POST("api/bloods.php")
    Call<BloodRequstDataModel> bloodRequestList(@Field("user_id") String user_id
            , @Field("user_name") String name
            , @Field("category") String category);

    /**
     * Single user_id field; untyped reply.
     */
    @FormUrlEncoded
    @POST("api/blood_report.php")
    Call<JsonObject> getBloodReport(@Field("user_id") String user_id);

    /**
     * Single user_id field posted to blood_cancel.php; untyped reply.
     */
    @FormUrlEncoded
    @POST("api/blood_cancel.php")
    Call<JsonObject> cancelBloodRequest(@Field("user_id") String user_id);

    /**
     * email_check.php backs three methods with different keys: user_check here, user with code in
     * submitVerifyCode, and user with new, geo and again in submitForgetPassword. Only this one
     * parses into a model, ForgetPasswordModel; the other two return untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<ForgetPasswordModel> sendVerifyCode(@Field("user_check") String user_check);

    /**
     * Sends user and code to email_check.php.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<JsonObject> submitVerifyCode(@Field("user") String user,
                                      @Field("code") String code);

    /**
     * new_password is sent under the key new, because new is a Java keyword and cannot be used as
     * a parameter name. The repeated value goes under again, and geo sits between them in the
     * argument list.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<JsonObject> submitForgetPassword(@Field("user") String user,
                                          @Field("new") String new_password,
                                          @Field("geo") String geo,
                                          @Field("again") String again);

    /**
     * Multipart version of the join.php submission with 24 parts: 23 named text parts plus one
     * unnamed file part after placement_hand. Keys go out exactly as written, so one part uses the
     * key distict, and a_country is sent as country.
     */
    @Multipart
    @POST("api/join.php")
    Call<JsonObject> submitJoiningForm(@Part("user_name") RequestBody user_name,
                                       @Part("password") RequestBody password,
                                       @Part("category") RequestBody category,
                                       @Part("user") RequestBody user,
                                       @Part("email") RequestBody email,
                                       @Part("name") RequestBody name,
                                       @Part("mobile") RequestBody mobile,
                                       @Part("gender") RequestBody gender,
                                       @Part("agent") RequestBody agent,
                                       @Part("country") RequestBody a_country,
                                       @Part("division") RequestBody a_division,
                                       @Part("distict") RequestBody a_distict,
                                       @Part("thana") RequestBody a_thana,
                                       @Part("nid") RequestBody nid,
                                       @Part("referral_id") RequestBody referral_id,
                                       @Part("product") RequestBody product,
                                       @Part("placement_id") RequestBody placement_id,
                                       @Part("placement_hand") RequestBody placement_hand,
                                       @Part MultipartBody.Part file,
                                       @Part("first_password") RequestBody first_password,
                                       @Part("re_password") RequestBody re_password,
                                       @Part("type") RequestBody type,
                                       @Part("purchase_type") RequestBody purchase_type,
                                       @Part("euser") RequestBody euser);

    /**
     * Form-encoded twin of submitJoiningForm, with the same 24 keys in the same order. The file
     * part is replaced by a string field named image. Both target join.php, but only the multipart
     * version sends file bytes.
     */
    @FormUrlEncoded
    @POST("api/join.php")
    Call<JsonObject> submitJoiningFormTwo(@Field("user_name") String username,
                                          @Field("password") String password,
                                          @Field("category") String category,
                                          @Field("user") String user,
                                          @Field("email") String email,
                                          @Field("name") String name,
                                          @Field("mobile") String mobile,
                                          @Field("gender") String gender,
                                          @Field("agent") String agent,
                                          @Field("country") String country,
                                          @Field("division") String a_division,
                                          @Field("distict") String a_distict,
                                          @Field("thana") String a_thana,
                                          @Field("nid") String nid,
                                          @Field("referral_id") String referral_id,
                                          @Field("product") String product,
                                          @Field("placement_id") String placement_id,
                                          @Field("placement_hand") String placement_hand,
                                          @Field("image") String image,
                                          @Field("first_password") String first_password,
                                          @Field("re_password") String re_password,
                                          @Field("type") String type,
                                          @Field("purchase_type") String purchase_type,
                                          @Field("euser") String euser);
    /**
     * join2.php takes only four fields: user_name, user_id, referral_id and product.
     */
    @FormUrlEncoded
    @POST("api/join2.php")
    Call<JsonObject> submitJoiningForm2(@Field("user_name") String username,
                                          @Field("user_id") String user_id,
                                          @Field("referral_id") String referral_id,
                                          @Field("product") String product
                                          );

    /**
     * Buys a special-product package for the member.
     */
    @FormUrlEncoded
    @POST("api/join_special_submit.php")
    Call<JsonObject> submitSpPackForm(@Field("user_id") String user_id,
                                      @Field("referral_id") String referral_id,
                                      @Field("agent") String agent,
                                      @Field("company_type") String company_type,
                                      @Field("product") String product);

    /**
     * Posts eleven profile fields keyed by user_id. Any field passed as null is left out of the
     * body rather than sent as an empty string.
     */
    @FormUrlEncoded
    @POST("api/profile_edit.php")
    Call<JsonObject> submitProfileInfo(
            @Field("user_id") String user_id,
            @Field("name") String name,
            @Field("birth") String birth,
            @Field("address") String address,
            @Field("profession") String profession,
            @Field("nid") String nid,
            @Field("father_name") String father_name,
            @Field("mother_name") String mother_name,
            @Field("facebook") String facebook,
            @Field("blood") String blood,
            @Field("nominee") String nominee);


    /**
     * Posts to agent_withdraw_accept2.php with user_id, condition and one request id. Compare
     * getWithdrawAcceptList (agent_withdraw_accept.php) and getAcceptedAgentWithdraw
     * (agent_withdraw_accepts.php); the three script names differ only slightly.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accept2.php")
    Call<JsonObject> submitWithdrawAccept(@Field("user_id") String user_id,
                                          @Field("condition") String condition,
                                          @Field("id") String id
                                          );

    /**
     * The parameter usedId is sent as user_id, alongside limit and search. The reply parses into
     * AcceptedWithdrawModel.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accepts.php")
    Call<AcceptedWithdrawModel> getAcceptedAgentWithdraw(@Field("user_id") String usedId,
                                                         @Field("limit") String limit,
                                                         @Field("search") String search);

    /**
     * Same three keys as getAcceptedAgentWithdraw, but the reply parses into WithdrawAcceptModel.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accept.php")
    Call<WithdrawAcceptModel> getWithdrawAcceptList(@Field("user_id") String user_id,
                                                         @Field("limit") String limit,
                                                         @Field("search") String search);
    /**
     * Parameterless GET parsed into AgentModel.
     */
    @GET("api/agent_list.php")
    Call<AgentModel> getAgentList();

    /**
     * Sends work_id and money for a user. Both submitAd and getAdList parse into AdModel.
     */
    @FormUrlEncoded
    @POST("api/worksubmit.php")
    Call<AdModel> submitAd(@Field("user_id") String user_id,
                                            @Field("work_id") String work_id,
                                            @Field("money") String money );


    /**
     * Single user_id field posted to adslist2.php, parsed into AdModel.
     */
    @FormUrlEncoded
    @POST("api/adslist2.php")
    Call<AdModel> getAdList(@Field("user_id") String user_id);

    /**
     * Searches with user_name, category and search, and parses into ProductSearchModel.
     * getEcoProductSearchList uses a different script and model.
     */
    @FormUrlEncoded
    @POST("api/product_search.php")
    Call<ProductSearchModel> getProductSearchList(@Field("user_name") String username,
                                           @Field("category") String category,
                                           @Field("search") String search);

    /**
     * The parameter named user is sent under the key whom, alongside search.
     */
    @FormUrlEncoded
    @POST("api/search.php")
    Call<SearchModel> searchUser(@Field("search") String search,
                                 @Field("whom") String user);

    @GET("api/slide.php")
    Call<ECOShoppingSlideDataModel> getEcoSlideList(@Query("type") String type);

    /**
     * GET with the type query parameter, parsed into ECOShoppingHomeCategoryModel.
     */
    @GET("api/home_page_category.php")
    Call<ECOShoppingHomeCategoryModel> getEcoHomeCategories(@Query("type") String type);

    /**
     * GET with the type query parameter, parsed into ECOShoppingProductModel.
     */
    @GET("api/home_page.php")
    Call<ECOShoppingProductModel> getEcoHomeProducts(@Query("type") String type);

    /**
     * GET to category_wise_product.php with type, parsed into HomeCategoryModel.
     */
    @GET("api/category_wise_product.php")
    Call<HomeCategoryModel> getProductByCategoryHome(@Query("type") String type);

    /**
     * The only GET in the shop group without a type parameter.
     */
    @GET("api/home_special_category.php")
    Call<HomeSpecialOfferModel> getEcoHomeSpecialOfferProducts();

    /**
     * Posts to category_wise_prodict.php, a different script name from the
     * category_wise_product.php GET above. The parameter categoryId goes under the key category.
     */
    @FormUrlEncoded
    @POST("api/category_wise_prodict.php")
    Call<ECOShoppingCategoryDetailModel> getEcoProductsByCategory(@Field("category") String categoryId,
                                                                  @Field("limit") String limit,
                                                                  @Field("type") String type);

    /**
     * Sends search and type as form fields and parses into ECOShoppingProductSearchModel.
     */
    @FormUrlEncoded
    @POST("api/search_product.php")
    Call<ECOShoppingProductSearchModel> getEcoProductSearchList(@Field("search") String search,
                                                                @Field("type") String type);

    /**
     * productId is sent as product_id, with type, and the reply parses into
     * ECOShoppingProductDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/product_details.php")
    Call<ECOShoppingProductDetailsModel> getEcoProductDetails(@Field("product_id") String productId,
                                                              @Field("type") String type);

    /**
     * Posts unique_id and device_id with name, mobile, address, refer and password, and parses
     * into ECOShoppingCustomerInfoModel. The parameter mobileNumber is sent as mobile.
     */
    @FormUrlEncoded
    @POST("api/cart_submit.php")
    Call<ECOShoppingCustomerInfoModel> submitEcoCustomerInfo(@Field("unique_id") String uniqueId,
                                         @Field("device_id") String deviceId,
                                         @Field("name") String name,
                                         @Field("mobile") String mobileNumber,
                                         @Field("address") String address,
                                         @Field("refer") String refer,
                                         @Field("password") String password
                                         );

    /**
     * First of two cart_insert.php overloads. This one sends 14 fields, and the other adds name,
     * mobile, address and type for 18. Java picks between them by argument count. Each call
     * carries a single product_id, so an order with several products needs one Call per product.
     */
    @FormUrlEncoded
    @POST("api/cart_insert.php")
    Call<JsonObject> submitEcoOrder(@Field("unique_id") String uniqueId,
                                         @Field("product_id") String productId,
                                         @Field("quantity") String quantity,
                                         @Field("point") String point,
                                         @Field("size") String size,
                                         @Field("color") String color,
                                         @Field("special_price") String special_price,
                                         @Field("money") String money,
                                         @Field("device_id") String deviceId,
                                         @Field("user_id") String user_id,
                                         @Field("ship_cost") String ship_cost,
                                         @Field("payment_method") String payment_method,
                                         @Field("trans_id") String trans_id,
                                         @Field("agent") String agent
                                         );

    /**
     * One cart row of an order that carries the customer's name, mobile and address and the
     * shop type ("1" = pharmacy).
     */
    @FormUrlEncoded
    @POST("api/cart_insert.php")
    Call<JsonObject> submitEcoOrder(@Field("unique_id") String uniqueId,
                                    @Field("product_id") String productId,
                                    @Field("quantity") String quantity,
                                    @Field("point") String point,
                                    @Field("size") String size,
                                    @Field("color") String color,
                                    @Field("special_price") String special_price,
                                    @Field("money") String money,
                                    @Field("device_id") String deviceId,
                                    @Field("user_id") String user_id,
                                    @Field("ship_cost") String ship_cost,
                                    @Field("payment_method") String payment_method,
                                    @Field("trans_id") String trans_id,
                                    @Field("agent") String agent,
                                    @Field("name") String name,
                                    @Field("mobile") String mobile,
                                    @Field("address") String address,
                                    @Field("type") String type
    );

    /**
     * Credential triple plus date and status strings. The date is sent in whatever format the
     * caller produces.
     */
    @FormUrlEncoded
    @POST("api/send_geo_notify.php")
    Call<JsonObject> sendEnterExitData(@Field("user_name") String user_name,
                                       @Field("password") String password,
                                       @Field("category") String category,
                                       @Field("date") String date,
                                       @Field("status") String status);

    /**
     * Posts user_id, the Firebase messaging token and device_id to push_notification.php; the
     * reply is untyped JSON.
     */
    @FormUrlEncoded
    @POST("api/push_notification.php")
    Call<JsonObject> sendFirebaseToken(@Field("user_id") String user_id,
                                       @Field("token") String token,
                                       @Field("device_id") String device_id);
}
