/*
 * Turns the repository's user flow into LiveData and runs inserts in viewModelScope, so unfinished
 * inserts are cancelled when the view model is cleared.
 */
package com.sydatra.common.db

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.sydatra.common.db.entity.User
import kotlinx.coroutines.launch

class UserViewModel(private val repository: UserRepository) : ViewModel() {

    val allWords: LiveData<List<User>> = repository.allWords.asLiveData()

    fun insert(word: User) = viewModelScope.launch { repository.insert(word) }
}
