/*
 * Builds the app's single HTTP stack for dependency injection: one OkHttpClient with a logging and
 * an authentication interceptor, one lenient Gson, and two Retrofit instances that share both but
 * point at different base URLs. The AuthRetrofit instance backs only AuthApiService, and every
 * other API service is created from the PdaRetrofit one. Each base URL comes from a JVM system
 * property when set, else from a constant, and is read once when its singleton Retrofit is first
 * built. Requests to either server therefore pass through the same AuthInterceptor, which draws on
 * SessionManager.
 */
package kr.co.tc.costis.common.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import javax.inject.Singleton
import kr.co.tc.costis.common.auth.AuthInterceptor
import kr.co.tc.costis.data.api.AuthApiService
import kr.co.tc.costis.data.api.BarcodeApiService
import kr.co.tc.costis.data.api.CarGateApiService
import kr.co.tc.costis.data.api.CommonApiService
import kr.co.tc.costis.data.api.EquipmentApiService
import kr.co.tc.costis.data.api.FileApiService
import kr.co.tc.costis.data.api.InboundApiService
import kr.co.tc.costis.data.api.InspectionReportApiService
import kr.co.tc.costis.data.api.InventoryApiService
import kr.co.tc.costis.data.api.InventoryCheckApiService
import kr.co.tc.costis.data.api.ProductionPlanApiService
import kr.co.tc.costis.data.api.ShipScheduleApiService
import kr.co.tc.costis.data.api.ShippingApiService
import kr.co.tc.costis.data.store.SessionManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * This is the default for the costis.auth.url property; Retrofit rejects a base URL whose path
     * does not end in a slash, so any override must keep the trailing slash as both defaults do.
     */
    const val AUTH_API_URL = "https://auth.company.example/employee/"
    /**
     * This is the default PDA base URL; it carries an explicit port and ends in a slash, so
     * relative service paths resolve beneath costis-pda/.
     */
    const val PDA_API_URL = "https://api.company.example:447/costis-pda/"

    /** The PDA base URL in use: the JVM property costis.pda.url points it elsewhere (e.g. a local stand-in). */
    fun pdaUrl(): String = System.getProperty("costis.pda.url", PDA_API_URL)

    /**
     * The two qualifiers tell apart two bindings of the same Retrofit type; without them Dagger
     * would report a duplicate binding.
     */
    @Retention(AnnotationRetention.BINARY)
    @Qualifier annotation class AuthRetrofit
    @Retention(AnnotationRetention.BINARY)
    @Qualifier annotation class PdaRetrofit

    // 인터셉터: 세션 정보를 이용해 요청에 인증 정보를 붙임
    @Singleton @Provides
    fun provideAuthInterceptor(
        sessionManager: SessionManager
    ): AuthInterceptor = AuthInterceptor(sessionManager)

    // OkHttpClient: 로깅 + 인터셉터가 장착된 전체 클라이언트
    @Singleton
    @Provides
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees each request before AuthInterceptor alters it.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(authInterceptor)
            .build()
    }

    /**
     * Lenient parsing lets Gson accept JSON that strict mode would reject; both Retrofit instances
     * convert through this one instance.
     */
    @Singleton
    @Provides
    fun provideGson(): Gson = GsonBuilder().setLenient().create()

    // ─── Auth Retrofit ───
    // 로그인 등 인증 API 용
    @Provides
    @Singleton
    @AuthRetrofit
    fun provideAuthRetrofit(
        client: OkHttpClient,
        gson: Gson
    ): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("costis.auth.url", AUTH_API_URL))
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    // ─── PDA Retrofit ───
    // PDA 기능 API 용
    @Provides
    @Singleton
    @PdaRetrofit
    fun providePdaRetrofit(
        client: OkHttpClient,
        gson: Gson
    ): Retrofit = Retrofit.Builder()
        .baseUrl(pdaUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    // ─── AuthApiService ───
    @Provides
    @Singleton
    fun provideAuthApiService(
        @AuthRetrofit retrofit: Retrofit
    ): AuthApiService = retrofit.create(AuthApiService::class.java)

    // ─── 나머지 PDA 서비스들 ───
    @Provides @Singleton
    fun provideBarcodeApiService(@PdaRetrofit retrofit: Retrofit): BarcodeApiService = retrofit.create(BarcodeApiService::class.java)

    /**
     * Like each PDA service here, this is created once from the PDA Retrofit, so its endpoints
     * resolve against pdaUrl() as read when that Retrofit was built.
     */
    @Provides @Singleton
    fun provideCarGateApiService(@PdaRetrofit retrofit: Retrofit): CarGateApiService = retrofit.create(CarGateApiService::class.java)

    @Provides @Singleton
    fun provideCommonApiService(@PdaRetrofit retrofit: Retrofit): CommonApiService = retrofit.create(CommonApiService::class.java)

    @Provides @Singleton
    fun provideEquipmentApiService(@PdaRetrofit retrofit: Retrofit): EquipmentApiService = retrofit.create(EquipmentApiService::class.java)

    @Provides @Singleton
    fun provideInboundApiService(@PdaRetrofit retrofit: Retrofit): InboundApiService = retrofit.create(InboundApiService::class.java)

    @Provides @Singleton
    fun provideInspectionReportApiService(@PdaRetrofit retrofit: Retrofit): InspectionReportApiService = retrofit.create(InspectionReportApiService::class.java)

    @Provides @Singleton
    fun provideInventoryApiService(@PdaRetrofit retrofit: Retrofit): InventoryApiService = retrofit.create(InventoryApiService::class.java)

    @Provides @Singleton
    fun provideInventoryCheckApiService(@PdaRetrofit retrofit: Retrofit): InventoryCheckApiService = retrofit.create(InventoryCheckApiService::class.java)

    /**
     * Hilt matches bindings by return type and qualifier, so this method's name does not affect
     * how ProductionPlanApiService is injected.
     */
    @Provides @Singleton
    fun ProductionPlanApiService(@PdaRetrofit retrofit: Retrofit): ProductionPlanApiService = retrofit.create(ProductionPlanApiService::class.java)

    @Provides @Singleton
    fun provideShippingApiService(@PdaRetrofit retrofit: Retrofit): ShippingApiService = retrofit.create(ShippingApiService::class.java)

    @Provides @Singleton
    fun provideFileApiService(@PdaRetrofit retrofit: Retrofit): FileApiService = retrofit.create(FileApiService::class.java)

    @Provides @Singleton
    fun provideShipScheduleApiService(@PdaRetrofit retrofit: Retrofit): ShipScheduleApiService = retrofit.create(ShipScheduleApiService::class.java)
}
