package app.calendar.mainscreen.yeargallery;

public class YearGalleryPlaceholder {
}
