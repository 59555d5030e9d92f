/*
 * Stand-in for libTower, the native game library, which is not part of this project. It holds
 * every native method that the Java layer declares; each logs one line under tag "Tower" through
 * android.util.Log: the method's name and what it received (ints and strings as they are, a
 * BillingResult as its response code, a list as its size, other objects as null or non-null).
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *format, ...) {
    char line[1024];
    va_list args;
    va_start(args, format);
    vsnprintf(line, sizeof line, format, args);
    va_end(args);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "Tower"), (*env)->NewStringUTF(env, line));
}

/* What an int getter of the object gives (getResponseCode, size), or "null". */
static const char *count(JNIEnv *env, jobject object, const char *getter, char buffer[16]) {
    if (object == NULL) return "null";
    jmethodID method = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, object), getter, "()I");
    snprintf(buffer, 16, "%d", (*env)->CallIntMethod(env, object, method));
    return buffer;
}

static const char *text(JNIEnv *env, jstring string, char buffer[512]) {
    if (string == NULL) return "null";
    const char *chars = (*env)->GetStringUTFChars(env, string, NULL);
    snprintf(buffer, 512, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, string, chars);
    return buffer;
}

static void billing(JNIEnv *env, const char *name, jobject result, jobject list) {
    char code[16], size[16];
    say(env, "%s %s %s", name, count(env, result, "getResponseCode", code), count(env, list, "size", size));
}

#define PLAIN(class, name) \
    JNIEXPORT void JNICALL Java_##class##_##name(JNIEnv *env, jobject self) { say(env, #name); }
#define STRING(class, name) \
    JNIEXPORT void JNICALL Java_##class##_##name(JNIEnv *env, jobject self, jstring string) { \
        char buffer[512]; say(env, "%s %s", #name, text(env, string, buffer)); }
#define BILLING(class, name) \
    JNIEXPORT void JNICALL Java_##class##_##name(JNIEnv *env, jobject self, jobject result, jobject list) { \
        billing(env, #name, result, list); }

PLAIN(jp_co_quarovo_sagaofishtaria_TowerActivity, BackCallback)
PLAIN(jp_co_quarovo_sagaofishtaria_TowerActivity, CreateCallback)
PLAIN(jp_co_quarovo_sagaofishtaria_TowerActivity, DestroyCallback)
PLAIN(jp_co_quarovo_sagaofishtaria_TowerActivity, PauseCallback)
PLAIN(jp_co_quarovo_sagaofishtaria_TowerActivity, ResumeCallback)

JNIEXPORT void JNICALL Java_jp_co_quarovo_sagaofishtaria_TowerActivity_ActivityResultCallback(
        JNIEnv *env, jobject self, jint requestCode, jint resultCode, jobject data) {
    say(env, "ActivityResultCallback %d %d %s", requestCode, resultCode, data == NULL ? "null" : "non-null");
}

JNIEXPORT void JNICALL Java_quarovo_chaos_ChaosAndroidBillingClientStateListener_BillingSetupFinishedCallback(
        JNIEnv *env, jobject self, jobject result) {
    char code[16];
    say(env, "BillingSetupFinishedCallback %s", count(env, result, "getResponseCode", code));
}

PLAIN(quarovo_chaos_ChaosAndroidBillingClientStateListener, BillingServiceDisconnectedCallback)

JNIEXPORT void JNICALL Java_quarovo_chaos_ChaosAndroidConsumeResponseListener_ConsumeResponseCallback(
        JNIEnv *env, jobject self, jobject result, jstring purchaseToken) {
    char code[16], token[512];
    say(env, "ConsumeResponseCallback %s %s", count(env, result, "getResponseCode", code), text(env, purchaseToken, token));
}

BILLING(quarovo_chaos_ChaosAndroidPurchasedListener, PurchasesUpdatedCallback)
BILLING(quarovo_chaos_ChaosAndroidPurchasesResponseListener, QueryPurchasesResponseCallback)
BILLING(quarovo_chaos_ChaosAndroidSkuDetailsItemListResponseListener, SkuDetailsResponseCallback)
BILLING(quarovo_chaos_ChaosAndroidSkuDetailsPurchaseItemResponseListener, SkuDetailsResponseCallback)

PLAIN(quarovo_chaos_ChaosAndroidSurfaceHolderCallback, ChangeCallback)
PLAIN(quarovo_chaos_ChaosAndroidSurfaceHolderCallback, DestroyCallback)

STRING(quarovo_hades_NemesisAndroidJavaScriptInterface, ReportCallback)
STRING(quarovo_hades_NemesisAndroidJavaScriptInterface, UpdateCallback)
PLAIN(quarovo_hades_NemesisAndroidWebViewClient, FinishCallback)
