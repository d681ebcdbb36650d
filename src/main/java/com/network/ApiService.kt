/*
 * Declares the Retrofit endpoints for certification lookup, check and create-or-update, IP region
 * and region-ban queries, upgrade posts, settings, and a map-module fetch. Relative paths resolve
 * against the base URL given when the interface is built. Most calls return an RxJava Single;
 * getMapUrls is a suspend call.
 */
package com.network

import com.selvavia.shell.data.IpRegion
import com.selvavia.shell.data.IpRegionBan
import com.selvavia.shell.data.MapModule
import com.selvavia.shell.data.PersonCertCheckGameResult
import com.belrofen.sdk.data.CreateCertificationResponse
import com.belrofen.sdk.data.PersonCertification
import com.belrofen.sdk.data.Settings

import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @GET
    suspend fun getMapUrls(
        @Url vaModuleUrl: String
    ): MapModule?

    @GET("certification")
    fun getCertification(@HeaderMap headers: Map<String, String>, @Query("version") version: String, @Query("channel") channel: String): Single<PersonCertification.IdCard>

    /**
     * The leading ./ stops the colon in certification:check from being read as a URL scheme when
     * the path is resolved.
     */
    @POST("./certification:check")
    fun checkCertification(@HeaderMap headers: Map<String, String>, @Body params: RequestBody, @Query("version") version: String, @Query("channel") channel: String): Single<PersonCertCheckGameResult>

    @POST("certification")
    fun createOrUpdateCertification(@HeaderMap headers: Map<String, String>, @Body params: RequestBody): Single<CreateCertificationResponse>

    @GET("ip_region")
    fun getIpRegion(): Single<IpRegion>

    @GET("ip_region_ban")
    fun getIpRegionBan(@Query("game_id") gameId: String): Single<IpRegionBan>

    @POST("games/va_upgrades")
    fun vaUpgrades(@Body params: RequestBody): Single<ResponseBody>

    @GET("settings")
    fun getSettings(): Single<Settings>

}
