/*
 * Stand-in for the native core (libruntimecore_java.so). The real core is a whole engine and renderer
 * and is not rebuilt here. This library only lets the Java code run: when it is loaded, it binds every
 * `native` method of the runtime's classes, those already loaded and each one prepared later, to one of
 * a few generic functions chosen by the method's return type. A `long` gives a fresh non-zero handle
 * (but a getter named like a size or count, `nativeGet…Size`/`nativeGet…Count`, gives 0, and `…IsEmpty`
 * gives true: a collection is empty; `nativeGetItem` gives 0: an object made here has no item), other numbers
 * and booleans give 0 or false (but a collection's `nativeGetValueType`/`nativeGetKeyType` gives VARIANT),
 * objects and arrays give null, `void` does nothing. One function reads its argument: a URL's server context.
 * It computes nothing, makes no licence key and gives no token.
 */
#include <jni.h>
#include <jvmti.h>
#include <ctype.h>
#include <string.h>

static jlong sNextHandle = 0;

static jlong returnHandle(JNIEnv *env, jobject self) { return __atomic_add_fetch(&sNextHandle, 1, __ATOMIC_SEQ_CST); }
static jint returnZero(JNIEnv *env, jobject self) { return 0; }
static jfloat returnFloatZero(JNIEnv *env, jobject self) { return 0.0f; }
static jdouble returnDoubleZero(JNIEnv *env, jobject self) { return 0.0; }
static jobject returnNull(JNIEnv *env, jobject self) { return NULL; }
static void returnNothing(JNIEnv *env, jobject self) { }

static int endsWith(const char *text, const char *end) {
    size_t textLength = strlen(text), endLength = strlen(end);
    return textLength >= endLength && strcmp(text + textLength - endLength, end) == 0;
}

static jlong returnLongZero(JNIEnv *env, jobject self) { return 0; }
static jboolean returnTrue(JNIEnv *env, jobject self) { return JNI_TRUE; }
/* CoreElementType.VARIANT: a collection here holds values of any type. */
static jint returnVariant(JNIEnv *env, jobject self) { return 123; }

/*
 * CoreURLUtils.nativeGetServerContext: the URL's scheme, authority and first path segment (the server's
 * web context), as UTF-8 bytes; null for a null or empty URL or one that does not parse.
 */
static jbyteArray returnServerContext(JNIEnv *env, jclass klass, jstring url) {
    if (url == NULL) return NULL;
    const char *text = (*env)->GetStringUTFChars(env, url, NULL);
    if (text == NULL) return NULL;
    jbyteArray result = NULL;
    size_t scheme = strspn(text, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+-.");
    if (scheme > 0 && isalpha((unsigned char) text[0]) && strncmp(text + scheme, "://", 3) == 0) {
        const char *authority = text + scheme + 3;
        size_t authorityLength = strcspn(authority, "/?#");
        size_t length = authority - text + authorityLength;
        if (authorityLength > 0 && authority[authorityLength] == '/') {
            length += 1 + strcspn(authority + authorityLength + 1, "/?#");
            if (text[length - 1] == '/') length--;
        }
        if (authorityLength > 0 && (result = (*env)->NewByteArray(env, (jsize) length)) != NULL) {
            (*env)->SetByteArrayRegion(env, result, 0, (jsize) length, (const jbyte *) text);
        }
    }
    (*env)->ReleaseStringUTFChars(env, url, text);
    return result;
}

static void *functionFor(const char *name, const char *signature) {
    switch (strchr(signature, ')')[1]) {
        case 'J':
            if (strncmp(name, "nativeGet", 9) == 0 && (endsWith(name, "Size") || endsWith(name, "Count"))) {
                return (void *) returnLongZero;
            }
            // an object that the stand-in made has no item
            if (strcmp(name, "nativeGetItem") == 0) return (void *) returnLongZero;
            return (void *) returnHandle;
        case 'F': return (void *) returnFloatZero;
        case 'D': return (void *) returnDoubleZero;
        case 'Z': return endsWith(name, "IsEmpty") ? (void *) returnTrue : (void *) returnZero;
        case 'V': return (void *) returnNothing;
        case 'L': case '[':
            // the one answer computed from the argument
            if (strcmp(name, "nativeGetServerContext") == 0) return (void *) returnServerContext;
            return (void *) returnNull;
        case 'I':
            // a collection's key and value types
            if (strcmp(name, "nativeGetValueType") == 0 || strcmp(name, "nativeGetKeyType") == 0) return (void *) returnVariant;
            return (void *) returnZero;
        default: return (void *) returnZero;
    }
}

/* The JDK's and JavaFX's own classes bind their natives themselves. */
static int isRuntimeClass(const char *classSignature) {
    static const char *skipped[] = { "Ljava/", "Ljavax/", "Ljdk/", "Lsun/", "Lcom/sun/", "Ljavafx/", NULL };
    for (int i = 0; skipped[i]; i++) {
        if (strncmp(classSignature, skipped[i], strlen(skipped[i])) == 0) return 0;
    }
    return classSignature[0] == 'L';
}

static void bindClass(jvmtiEnv *jvmti, JNIEnv *env, jclass klass) {
    char *classSignature = NULL;
    jint count = 0;
    jmethodID *methods = NULL;
    if ((*jvmti)->GetClassSignature(jvmti, klass, &classSignature, NULL) != JVMTI_ERROR_NONE) return;
    if (isRuntimeClass(classSignature) && (*jvmti)->GetClassMethods(jvmti, klass, &count, &methods) == JVMTI_ERROR_NONE) {
        for (jint i = 0; i < count; i++) {
            jint modifiers = 0;
            char *name = NULL, *signature = NULL;
            if ((*jvmti)->GetMethodModifiers(jvmti, methods[i], &modifiers) != JVMTI_ERROR_NONE || !(modifiers & 0x0100)) continue;
            if ((*jvmti)->GetMethodName(jvmti, methods[i], &name, &signature, NULL) != JVMTI_ERROR_NONE) continue;
            JNINativeMethod binding = { name, signature, functionFor(name, signature) };
            (*env)->RegisterNatives(env, klass, &binding, 1);
            (*jvmti)->Deallocate(jvmti, (unsigned char *) name);
            (*jvmti)->Deallocate(jvmti, (unsigned char *) signature);
        }
        (*jvmti)->Deallocate(jvmti, (unsigned char *) methods);
    }
    (*jvmti)->Deallocate(jvmti, (unsigned char *) classSignature);
}

static void JNICALL onClassPrepare(jvmtiEnv *jvmti, JNIEnv *env, jthread thread, jclass klass) {
    bindClass(jvmti, env, klass);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    jvmtiEnv *jvmti;
    jint count = 0;
    jclass *classes = NULL;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_8) != JNI_OK) return JNI_ERR;
    if ((*vm)->GetEnv(vm, (void **) &jvmti, JVMTI_VERSION_1_2) != JNI_OK) return JNI_ERR;
    jvmtiEventCallbacks callbacks;
    memset(&callbacks, 0, sizeof(callbacks));
    callbacks.ClassPrepare = onClassPrepare;
    (*jvmti)->SetEventCallbacks(jvmti, &callbacks, sizeof(callbacks));
    (*jvmti)->SetEventNotificationMode(jvmti, JVMTI_ENABLE, JVMTI_EVENT_CLASS_PREPARE, NULL);
    if ((*jvmti)->GetLoadedClasses(jvmti, &count, &classes) == JVMTI_ERROR_NONE) {
        for (jint i = 0; i < count; i++) {
            jint status = 0;
            // Only prepared classes have their methods; the others are bound by the ClassPrepare event.
            if ((*jvmti)->GetClassStatus(jvmti, classes[i], &status) == JVMTI_ERROR_NONE && (status & JVMTI_CLASS_STATUS_PREPARED)) {
                bindClass(jvmti, env, classes[i]);
            }
        }
        (*jvmti)->Deallocate(jvmti, (unsigned char *) classes);
    }
    return JNI_VERSION_1_8;
}
