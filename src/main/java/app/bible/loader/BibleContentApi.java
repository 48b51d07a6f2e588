package app.bible.loader;

import app.bible.loader.model.VersionContentResponse;

import r.f0.s_2;
import r.y;

public interface BibleContentApi {
    /**
     * The code is inserted into the path as given. For example, "abc" requests
     * /holybible/abc.json.
     */
    @r.f0.f("/holybible/{versionCode}.json")
    Object getContent(@s_2("versionCode") String versionCode, m.o.d_2<? super y<VersionContentResponse>> c);
}
