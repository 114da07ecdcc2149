// Stand-in for okhttp3.Callback (i.g_2): onFailure is b, onResponse is a.
package i;

import java.io.IOException;

public interface g_2 {
    void b(f_2 call, IOException e);

    void a(f_2 call, f0 response) throws IOException;
}
