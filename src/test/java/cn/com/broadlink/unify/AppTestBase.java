package cn.com.broadlink.unify;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.CloudServer;

/**
 * The app as it starts on its host here: the manifest's UnifyApplication, against the cloud
 * stand-in on this machine, which starts before the Application (and so before any TLS use).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static CloudServer sCloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        sCloud = new CloudServer().start();
    }

    @AfterClass
    public static void stopCloud() {
        sCloud.stop();
    }
}
