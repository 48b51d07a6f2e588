// The school day page (route #/sabbath-school). Data comes from the app's bridge
// window.AndroidContent: get() returns {"activeDayId", "days": [{"id", "content" (a JSON string
// {"blocks": [{"type": "text", "text"} | {"type": "bible", "ref": "BOOK:ch[:v];...", "text"}]}),
// "history" (a JSON string), "type" ("default" | "comments")}]}. The page reports back through the
// same bridge; the app calls window.AndroidProxy.sschool.dispatch(event, data).
(function () {
  if (!location.hash || location.hash.indexOf('#/sabbath-school') !== 0) return;

  var bridge = window.AndroidContent;
  var lesson = null;
  var day = null;
  var highlights = [];
  var notes = [];

  function root() { return document.getElementById('sabbath-school'); }

  function parse(text, fallback) {
    try { return text ? JSON.parse(text) : fallback; } catch (e) { return fallback; }
  }

  // Paragraph i of the day is selection "<dayId>:<i>"; index/length count characters in it.
  function selectionId(i) { return day.id + ':' + i; }

  function decorate(text, id) {
    // Highlights and note marks of one paragraph, as [start, end, html-before, html-after].
    var marks = [];
    highlights.forEach(function (h) {
      if (h.id === id) marks.push([h.index, h.index + h.length,
        '<mark data-highlight="' + h.id + '" style="background:' + h.color + '55">', '</mark>']);
    });
    notes.forEach(function (n) {
      if (n.id === id) marks.push([n.index + n.length, n.index + n.length,
        '<sup data-note="' + n.id + '" style="color:#14406B">&#9998;' + n.count + '</sup>', '']);
    });
    marks.sort(function (a, b) { return a[0] - b[0]; });
    var html = '', at = 0;
    marks.forEach(function (m) {
      if (m[0] < at) return;
      html += escape(text.substring(at, m[0])) + m[2] + escape(text.substring(m[0], m[1])) + m[3];
      at = m[1];
    });
    return html + escape(text.substring(at));
  }

  function escape(s) {
    return s.replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
  }

  function render() {
    var content = parse(day.content, { blocks: [] });
    var tabs = lesson.days.map(function (d, i) {
      var style = d.id === day.id ? 'font-weight:bold;text-decoration:underline' : '';
      return '<a href="#" data-day="' + d.id + '" style="margin-right:12px;' + style + '">' + (i + 1) + '</a>';
    }).join('');
    var blocks = (content.blocks || []).map(function (b, i) {
      var text = b.text || '';
      if (b.type === 'bible') {
        return '<p><a href="#" data-verses="' + escape(b.ref || '') + '">' + escape(text) + '</a></p>';
      }
      return '<p data-selection="' + selectionId(i) + '">' + decorate(text, selectionId(i)) + '</p>';
    }).join('');
    root().innerHTML = '<nav style="padding:8px 0">' + tabs + '</nav><article>' + blocks + '</article>';
  }

  function openDay(id, report) {
    var next = lesson.days.filter(function (d) { return d.id === id; })[0];
    if (!next) return;
    day = next;
    highlights = [];
    notes = [];
    render();
    bridge.setHistory(JSON.stringify({ opened: true, at: Date.now() }));
    if (report) bridge.onDayChanged(day.id);
  }

  document.addEventListener('click', function (e) {
    var t = e.target;
    if (t.dataset && t.dataset.day) { e.preventDefault(); openDay(t.dataset.day, true); return; }
    if (t.dataset && t.dataset.verses) { e.preventDefault(); bridge.onBibleVersesSelected(t.dataset.verses); return; }
    if (t.dataset && t.dataset.highlight) { bridge.onHighlightedTextClicked(t.dataset.highlight); return; }
    if (t.dataset && t.dataset.note) { bridge.onNoteClicked(t.dataset.note); return; }
  });

  document.addEventListener('selectionchange', function () {
    var sel = window.getSelection();
    if (!sel || sel.isCollapsed || !sel.rangeCount) { bridge.onDeselectText(); return; }
    var range = sel.getRangeAt(0);
    var node = range.startContainer.nodeType === 3 ? range.startContainer.parentNode : range.startContainer;
    while (node && !(node.dataset && node.dataset.selection)) node = node.parentNode;
    if (!node) return;
    var before = document.createRange();
    before.selectNodeContents(node);
    before.setEnd(range.startContainer, range.startOffset);
    var text = sel.toString();
    bridge.onTextSelected(node.dataset.selection, before.toString().length, text.length, text);
  });

  window.AndroidProxy = window.AndroidProxy || {};
  window.AndroidProxy.sschool = {
    dispatch: function (event, data) {
      if (!day) return;
      if (event === 'deselect-text') { window.getSelection().removeAllRanges(); bridge.hideToolbar(); }
      else if (event === 'open-comments') {
        var comments = lesson.days.filter(function (d) { return d.type === 'comments'; })[0];
        if (comments) openDay(comments.id, true);
      }
      else if (event === 'set-highlights') { highlights = data || []; render(); }
      else if (event === 'set-notes') { notes = data || []; render(); }
      else if (event === 'set-font-size') { document.body.style.fontSize = data + 'px'; }
      // 'scroll-update' (the app's scroll offset) needs nothing here.
    }
  };

  function start() {
    var data = parse(bridge.get(), null);
    if (!data || !data.days) { setTimeout(start, 100); return; }
    lesson = data;
    openDay(data.activeDayId, false);
    bridge.onReady();
  }

  document.addEventListener('DOMContentLoaded', start);
})();
