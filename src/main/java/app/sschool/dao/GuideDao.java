package app.sschool.dao;

import ralleno.esd.ssplus.components.sschool.repo.entities.Guide;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Guides, looked up or deleted by their id. Every method is suspend-style and resumes cont with
 * the result.
 */
public interface GuideDao {

    Object getAll(Continuation<? super List<Guide>> cont);

    Object get(String id, Continuation<? super Guide> cont);

    Object insertList(List<Guide> guides, Continuation<? super Unit> cont);

    Object delete(String id, Continuation<? super Unit> cont);
}
