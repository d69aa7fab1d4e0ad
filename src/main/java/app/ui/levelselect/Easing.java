package app.ui.levelselect;
