package com.elrivio;

import com.elrivio.server.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Paths;

/**
 * Runs a test class under Robolectric against the backend stand-in: {@code @RunWith(TestBackend.class)}.
 * The runner's constructor starts one BackendServer per JVM (seed stubs/server/seed.json, a free
 * loopback port) outside any test, so before any Application is created and while Conscrypt is not
 * installed, and sets {@code elrivio.host}, which MyApplication reads for HTTPS_HOST. This class
 * and com.elrivio.server stay outside Robolectric's sandbox class loader, so a test reaches the
 * same server through {@link #server()}, e.g. {@code TestBackend.server().lastSmsCode(mobile)}.
 */
public class TestBackend extends RobolectricTestRunner {
    private static BackendServer server;

    public TestBackend(Class<?> testClass) throws InitializationError {
        super(testClass);
        server();
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                BackendServer started = new BackendServer();
                started.start(0, Paths.get("stubs/server/seed.json"));
                server = started;
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty("elrivio.host", "https://localhost:" + server.getPort());
        }
        return server;
    }

    /**
     * Lets the requests the test's screens sent come back first (Screens.settle, in the test's
     * sandbox), so that no reply arrives while the next test is being set up.
     */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("com.elrivio.Screens").getMethod("settle").invoke(null);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("requests still on their way", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(TestBackend.class.getName())
                .doNotAcquirePackage("com.elrivio.server")
                .build();
    }
}
