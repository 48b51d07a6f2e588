package app.bible.loader;

import app.bible.loader.model.BiblesResponse;

import r.f0.i_2;
import r.y;

public interface VersionApi {

    /**
     * The caller supplies the whole Authorization header value; nothing is added to it here.
     */
    @r.f0.f("/bibles")
    Object getVersionList(
            @i_2("Authorization")
            String authorization,
            m.o.d_2<? super y<BiblesResponse>> continuation);
}
