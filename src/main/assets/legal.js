// The functions that PrivacyActivity calls once a legal page has loaded.
function setCompany(name) { document.getElementById('company').innerText = name; }
function textModify(name) { var items = document.getElementsByClassName('app'); for (var i = 0; i < items.length; i++) items[i].innerText = name; }
function setNotice(text) { document.getElementById('notice').innerText = text; }
