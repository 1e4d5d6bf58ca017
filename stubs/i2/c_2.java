// Stand-in for the app-update download library's listener (not served under this name): see j2.a_2.
package i2;

/** Hears how an app-update download goes. */
public interface c_2 {
    void start();

    void error(Throwable e);
}
