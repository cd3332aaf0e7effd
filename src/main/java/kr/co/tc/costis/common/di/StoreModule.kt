/*
 * Supplies one app-wide instance each of TokenPreference, UserPreference and InputPreference, all
 * built from the application context, and a SessionManager assembled from those three. Dagger
 * builds the preferences before provideSessionManager runs, so SessionManager holds the same
 * instances that any other class receives when it injects them.
 */
package kr.co.tc.costis.common.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kr.co.tc.costis.data.store.InputPreference
import kr.co.tc.costis.data.store.SessionManager
import kr.co.tc.costis.data.store.TokenPreference
import kr.co.tc.costis.data.store.UserPreference

/**
 * 저장소 제공 모듈
 */
@Module
@InstallIn(SingletonComponent::class)
object StoreModule {

    /**
     * The application context lives as long as the process, which matches the lifetime of these
     * singletons.
     */
    @Provides
    @Singleton
    fun provideTokenPreference(
        @ApplicationContext context: Context
    ): TokenPreference = TokenPreference(context)

    @Provides
    @Singleton
    fun provideUserPreference (
        @ApplicationContext context: Context
    ): UserPreference = UserPreference(context)


    @Provides
    @Singleton
    fun provideInputPreference(
        @ApplicationContext context: Context
    ): InputPreference = InputPreference(context)




    /**
     * 인증 데이터 관리 능력이 통합된 SessionManager 제공
     * TokenPreference, UserPreference, InputPreference가 먼저 생성된 후 호출됩니다.
     */
    @Provides
    @Singleton
    fun provideSessionManager(
        tokenPreference: TokenPreference,
        userPreference: UserPreference,
        inputPreference: InputPreference
    ): SessionManager = SessionManager(tokenPreference, userPreference,inputPreference)


}
